package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's layouts through app.res.LayoutBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.res.LayoutBinderMapper());
    }
}
