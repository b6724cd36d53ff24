package androidx.databinding;

/**
 * The app's entry mapper that DataBindingUtil loads, as the data-binding processor would generate it:
 * it hands on to the phone app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cz.garrolix.android.DataBinderMapperImpl());
    }
}
