/*
 * Each added module mapper answers for that module's layouts. To bind a new module's layouts, add
 * its mapper in this constructor.
 */
package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it merges the mapper of each module
 * that uses data binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.module_hzd_host.DataBinderMapperImpl());
    addMapper(new com.example.module_lzq_haibahome.DataBinderMapperImpl());
    addMapper(new com.ll.module_early_warning.DataBinderMapperImpl());
  }
}
