package searchsummary

/**
 * A screen that moves on to the running search when the server reports one.
 */
interface RefreshableScreen {
    fun onRefreshRequested()
}
