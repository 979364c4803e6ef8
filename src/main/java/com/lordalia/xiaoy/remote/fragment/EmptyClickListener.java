/*
 * A click listener that does nothing. Attaching it makes a view clickable, so taps on that view
 * are consumed instead of reaching its parent.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

 class EmptyClickListener implements View.OnClickListener {
     final CommunityListFragment.CommunityAdapter adapter;

     EmptyClickListener(CommunityListFragment.CommunityAdapter adapter) {
         this.adapter = adapter;
     }

     @Override
     public void onClick(View v) {
     }
}
