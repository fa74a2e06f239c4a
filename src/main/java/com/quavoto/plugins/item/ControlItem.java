package com.quavoto.plugins.item;

import com.quavoto.plugins.module.SType;

// One ad unit: its type and the unit id the ad SDK loads.
public class ControlItem {
    public SType mType;
    public String mUnitParam;

    /**
     * Has no equals, so Module's maps find only this same instance.
     */
    public ControlItem(SType type, String unitParam) {
        mType = type;
        mUnitParam = unitParam;
    }
}
