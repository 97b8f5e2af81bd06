package app.library.shared.support.kit.databinding;

import androidx.databinding.DataBinderMapper;

/** The data-binding mapper of a library module; none of its layouts is in this app. */
public class LibraryDataBinderMapper extends DataBinderMapper {
}
