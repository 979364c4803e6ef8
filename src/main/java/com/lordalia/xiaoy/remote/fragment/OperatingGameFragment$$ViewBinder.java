/*
 * Binds six views of the operating-game layout to the fragment's fields by id, and each lookup
 * fails if its view is missing. unbind sets all six back to null, so the fragment holds no views
 * afterwards.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class OperatingGameFragment$$ViewBinder<T extends OperatingGameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_operating_game, "field 'v_operating_game'");
    target.v_operating_game = finder.castView(view, R.id.v_operating_game, "field 'v_operating_game'");
    view = finder.findRequiredView(source, R.id.rl_messages, "field 'rl_messages'");
    target.rl_messages = finder.castView(view, R.id.rl_messages, "field 'rl_messages'");
    view = finder.findRequiredView(source, R.id.rl_voice_panel, "field 'rl_voice_panel'");
    target.rl_voice_panel = finder.castView(view, R.id.rl_voice_panel, "field 'rl_voice_panel'");
    view = finder.findRequiredView(source, R.id.rv_messages, "field 'rv_messages'");
    target.rv_messages = finder.castView(view, R.id.rv_messages, "field 'rv_messages'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ib_back'");
    target.ib_back = finder.castView(view, R.id.ib_back, "field 'ib_back'");
    // The hint toggle's id differs from its field name: btn_operation_hint_toggle is stored in
    // btnToggle, which OperatingGameFragment uses to switch the hint background.
    view = finder.findRequiredView(source, R.id.btn_operation_hint_toggle, "field 'btnToggle'");
    target.btnToggle = finder.castView(view, R.id.btn_operation_hint_toggle, "field 'btnToggle'");
  }

  @Override public void unbind(T target) {
    target.v_operating_game = null;
    target.rl_messages = null;
    target.rl_voice_panel = null;
    target.rv_messages = null;
    target.ib_back = null;
    target.btnToggle = null;
  }
}
