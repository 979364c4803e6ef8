/*
 * ButterKnife binder for the device row holder. bind looks up four views by id in source and
 * assigns them to the holder's fields, and unbind sets those fields back to null.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lordalia.xiaoy.remote.R;

public class DevicesAdapter$RecyclerViewDeviceViewHolder$$ViewBinder<T extends DevicesAdapter.RecyclerViewDeviceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    bindFields(finder, target, source);
  }

  @Override public void unbind(T target) {
    unbindFields(target);
  }

  public void bindFields(Finder finder, final T target, Object source) {
      // findRequiredView fails with the given field description when the id is missing from the
      // row layout, and castView fails when the view is not of the field's type. The ids here must
      // therefore match the @Bind annotations in the holder.
      target.tvDevicename = finder.castView((View) finder.findRequiredView(source, R.id.device_name, "field 'tvDevicename'"), R.id.device_name, "field 'tvDevicename'");
    target.tvDeviceip = finder.castView((View) finder.findRequiredView(source, R.id.device_ip, "field 'tvDeviceip'"), R.id.device_ip, "field 'tvDeviceip'");
    target.buttonConnect = finder.castView((View) finder.findRequiredView(source, R.id.to_connect, "field 'buttonConnect'"), R.id.to_connect, "field 'buttonConnect'");
    target.relativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_view, "field 'relativeLayout'"), R.id.rl_view, "field 'relativeLayout'");
  }

  public void unbindFields(T target) {
    target.tvDevicename = null;
    target.tvDeviceip = null;
    target.buttonConnect = null;
    target.relativeLayout = null;
  }
}
