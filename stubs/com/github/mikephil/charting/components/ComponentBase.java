// Stand-in for MPAndroidChart (renderer, not served by the registry): keeps what the app sets, draws it plainly.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float xOffset, yOffset, textSize = 10f;
    protected int textColor = 0xff000000;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
    public void setTextSize(float size) { this.textSize = size; }
    public void setTextColor(int color) { this.textColor = color; }
    public int getTextColor() { return textColor; }
}
