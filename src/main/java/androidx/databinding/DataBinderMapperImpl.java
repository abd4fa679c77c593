package androidx.databinding;

/**
 * What the data-binding compiler generates in the application module: DataBindingUtil creates it
 * and looks every layout up through it. It adds the app's mapper, which brings the base adapters' one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvovia.switchplus.DataBinderMapperImpl());
  }
}
