/*
 * Drives the pager's auto-scroll by advancing one page per message and re-posting message 99 three
 * seconds later. The loop ends once auto-scroll is off or fewer than two pages exist.
 */
package com.lordalia.xiaoy.remote.widget;

import android.os.Handler;
import android.os.Message;

class RollAutoScrollHandler extends Handler {

        final RollViewPager pager;

        RollAutoScrollHandler(RollViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void handleMessage(Message msg) {
            if (pager.autoScrolling && pager.adapter.getCount() > 1) {
                pager.adapter.notifyDataSetChanged();
                // Jump to next displayed item view.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.adapter.getCount());

                pager.handler.sendEmptyMessageDelayed(99, 3000L);
            }
        }
    }
