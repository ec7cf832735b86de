package app.business.list

import androidx.lifecycle.ViewModel

/** Scoped to the business list screen, which keeps its list state itself. */
class SearchOptionsViewModel : ViewModel()
