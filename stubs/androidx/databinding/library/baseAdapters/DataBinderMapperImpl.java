/* Stand-in for the mapper of androidx.databinding's adapters (not served here): it owns no layouts. */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
