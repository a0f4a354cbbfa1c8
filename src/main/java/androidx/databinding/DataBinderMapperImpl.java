package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up: it holds the app's mapper, which holds those of its
 * libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.lk.efutures");
    }
}
