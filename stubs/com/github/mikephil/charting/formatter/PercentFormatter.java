// Stand-in for MPAndroidChart (renderer, not served by the registry): keeps what the app sets, draws it plainly.
package com.github.mikephil.charting.formatter;

public class PercentFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format(java.util.Locale.US, "%.1f %%", value);
    }
}
