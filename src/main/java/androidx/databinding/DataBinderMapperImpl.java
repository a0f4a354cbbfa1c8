package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up: it holds the app's mapper (loaded by its package name:
 * addMapper(String) appends ".DataBinderMapperImpl"), which holds those of its
 * libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.lk.efutures");
        // The SDK's mapper too, for when the app's can't be loaded (the merge skips it once the
        // app's mapper has added it).
        addMapper(new com.dravetro.auth.x.android.DataBinderMapperImpl());
    }
}
