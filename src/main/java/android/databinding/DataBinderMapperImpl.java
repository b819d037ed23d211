package android.databinding;

/**
 * The mapper that the library's DataBindingUtil instantiates by name: it merges the app's mapper
 * with the mappers that one names in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app's own generated mapper is merged, so layout lookups go through it.
    addMapper(new com.zaltavan.searchcar.DataBinderMapperImpl());
  }
}
