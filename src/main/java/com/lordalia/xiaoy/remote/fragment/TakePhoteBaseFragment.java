/*
 * Base photo-taking fragment that logs its create and destroy calls under the subclass's simple
 * name and exposes the host activity's DI component.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.os.Bundle;

import com.jph.takephoto.app.TakePhotoFragment;
import com.lordalia.xiaoy.remote.core.Supplier;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;

public class TakePhoteBaseFragment extends TakePhotoFragment {

    /**
     * getClass returns the runtime subclass, so the log lines name the concrete fragment.
     */
    private String logTag = getClass().getSimpleName();

    /**
     * 从宿主Activity获取注入用的Component
     *
     * @param componentType The type of the DI-Component
     * @param <T> Type Bound
     */
    protected <T> T getHostComponent(Class<T> componentType) {
        // The host activity must implement Supplier and its get2 result must be a componentType;
        // otherwise a ClassCastException is thrown.
        return componentType.cast(((Supplier) getActivity()).get2());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.warn("---------->>> this " + logTag + " is onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.warn("---------->>> this " + logTag + " is onDestroy");
    }
}
