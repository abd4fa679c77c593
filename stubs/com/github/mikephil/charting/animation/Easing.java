// Stand-in for MPAndroidChart (renderer, not served by the registry): keeps what the app sets, draws it plainly.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { Linear, EaseInOutSine, EaseInOutQuad, EaseOutBack }
}
