package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates: it merges the mappers of the modules holding
 * binding layouts; each one also brings the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.zensavo.modpairingiotoverwifi.DataBinderMapperImpl());
    addMapper(new com.zensavo.modpairingiotwithwebview.DataBinderMapperImpl());
  }
}
