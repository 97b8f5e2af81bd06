/*
 * Immutable SearchBarEvent that holds the SearchBar view and its query text.
 */
package app.notify

import androidx.leanback.widget.SearchBar

data class SearchBarSearchQueryKeyboardDismissedEvent(
  override val view: SearchBar,
  override val searchQuery: String
) : SearchBarEvent()
