/* Stand-in for the data-binding mapper that BaseRecyclerViewAdapterHelper's build would generate (its AAR lacks it): it owns no layouts. */
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
