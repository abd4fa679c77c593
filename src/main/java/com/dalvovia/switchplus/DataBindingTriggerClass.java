package com.dalvovia.switchplus;

import androidx.databinding.BindingBuildInfo;

/**
 * A bridge class that is used to trigger data binding code generation.
 * <p>
 * It is necessary because base data binding classes are not generated if Data Binding has no work
 * to do.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
