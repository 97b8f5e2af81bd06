package app.notify

import androidx.leanback.widget.SearchBar

/** A query event of a leanback [SearchBar]. */
abstract class SearchBarEvent {
    abstract val view: SearchBar
    abstract val searchQuery: String
}
