// Stand-in for PhysicsLayout's com.jawnnypoo.physicslayout.PhysicsRelativeLayout (not served by
// any reachable registry): a RelativeLayout whose children are moved by its Physics world.
package com.jawnnypoo.physicslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PhysicsRelativeLayout extends RelativeLayout {

    private final Physics physics = new Physics(this);

    public PhysicsRelativeLayout(Context context) {
        super(context);
    }

    public PhysicsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhysicsRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Physics getPhysics() {
        return physics;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            physics.onLayout(r - l, b - t);
        }
    }
}
