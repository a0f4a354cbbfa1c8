package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up: it holds the app's mapper, which holds those of its
 * libraries and of the authenticator SDK.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lk.efutures.DataBinderMapperImpl());
    }
}
