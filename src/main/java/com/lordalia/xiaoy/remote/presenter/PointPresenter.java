/*
 * Serializes each Point to JSON with one reused Gson instance and writes it to the GameSocket
 * while that socket is connected. When the socket is disconnected it tells the view instead.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.gamesocket.GameSocket;
import com.lordalia.xiaoy.remote.model.Point;
import com.lordalia.xiaoy.remote.view.OperatingGameView;

public class PointPresenter {

    private OperatingGameView view;
    private GameSocket gameSocket;
    private Gson gson;


    public PointPresenter(GameSocket gameSocket) {
        this.gameSocket = gameSocket;
        gson = new Gson();
    }

    public void setView(OperatingGameView view) {
        this.view = view;
    }

    public void sendPoint(Point point) {
        // A null socket or point is dropped silently, before the view is touched.
        if (gameSocket == null || point == null) return;
        if (gameSocket.isConnected()) {
            gameSocket.send(toJson(point));
        } else {
            view.showConnectionLost();
        }
    }

    private String toJson(Point point) {
        return gson.toJson(point);
    }
}
