/*
 * Drives a business search screen: fetchBusiness loads one business and hands it to the view,
 * while loadBusinesses fetches paged business lists near the current location. Page state (page,
 * pageCount, loading) lives in the presenter, and BusinessesCallback updates it when a page
 * request ends. setPageCount must be called before any page can load. View callbacks are skipped
 * while no view is attached.
 */
package app.business.list

import app.base.BaseDelegate
import app.models.AccountDetails
import app.network.ApiCallback
import app.network.ApiClient
import app.util.Logger
import app.maps.getCurrentAddress
import com.solvilio.user.data.httpNew.responses.GetBusinessResponse
import com.solvilio.user.data.httpNew.responses.GetBusinessesResponse
import domain.pro.ProRankCriterion
import model.NetworkError

class BusinessListPresenter(viewManager: SearchOptionsCallbacks) : BaseDelegate<SearchOptionsCallbacks>(viewManager) {
  /**
   * Starts at -1, so page 1 fails the page <= pageCount test and nothing loads until setPageCount
   * supplies a count of at least 1.
   */
  private var pageCount: Int = -1
  private var page: Int = 1
  private var loading: Boolean = false
  /**
   * Nullable so detachView can drop it; every callback reaches the view through a null check, so
   * responses arriving after detach update no UI.
   */
  private var view: SearchOptionsCallbacks? = viewManager

  override fun attachView(viewManager: SearchOptionsCallbacks) {
    this.view = viewManager
  }

  override fun detachView() {
    this.view = null
  }

  fun fetchBusiness(businessId: Long,
                    reloadAfter: Boolean,
                    statusId: Int) {
    if (view != null) {
      view!!.showProgressBar()
    }
    // The page argument is fixed at 1, and the result is handled by the anonymous callback below.
    ApiClient.getInstance().apiService.getBusinessReviews(businessId, 1, statusId).enqueue(object : ApiCallback<GetBusinessResponse>() {

      override fun deliverError(error: NetworkError) {
        if (view != null) {
          view!!.hideProgressBar()
          view!!.onBusinessError(error)
        }
      }

      override fun deliverResponse(response: GetBusinessResponse?) {
        view?.hideProgressBar()
        // With reloadAfter, the business is flagged and reloaded before the view receives it; a
        // null response or business reaches neither step nor onBusinessSelected.
        if (reloadAfter) {
          response?.business?.setFlagged(true)
          response?.business?.reload()
        }
        response?.business?.let { view?.onBusinessSelected(it) }
      }
    })
  }

  fun loadBusinesses(categoryId: Int,
                     sortBy: ProRankCriterion = ProRankCriterion.Availability,
                     accountDetails: AccountDetails? = null,
                     isRefresh: Boolean = false) {
    // loading blocks overlapping page requests. BusinessesCallback clears it, or this call when no request is sent.
    if (!loading) {
      // Example: after setPageCount(3), pages 1 to 3 load; BusinessesCallback then moves page to
      // 4, and later calls send nothing.
      if (page <= pageCount) {
        loading = true
        Logger.debug("dsf", "currentPage: $page")
        if (isRefresh) {
          view?.showProgressBar()
        }
        // The location becomes a "lat,lng" string; with no latLng the query is null, and the else
        // branch clears the loading flag so a later call can retry.
        val query = getCurrentAddress().latLng?.let { "${it.lat},${it.lng}" }
        if (!query.isNullOrEmpty()) {
          ApiClient.getInstance().apiService.getBusinesses(categoryId, query, page, sortBy.type)
            .enqueue(BusinessesCallback(isRefresh, this, sortBy, accountDetails))
        } else {
          loading = false
          if (isRefresh) view?.hideProgressBar()
        }
      }
    }
  }

  /**
   * Advances page without sending a request; the next loadBusinesses call fetches it, and a
   * successful load also increments page on its own.
   */
  fun nextPage() {
    page++
  }

  fun hasMorePages(): Boolean {
    // Matches loadBusinesses' page <= pageCount check. With page 3 and pageCount 3 this
    // returns true, since page 3 can still load.
    return page <= pageCount
  }

  /**
   * Resets only page; pageCount and loading keep their values.
   */
  fun resetPage() {
    page = 1
  }

  /**
   * Carries the flags of one loadBusinesses call and writes back to its presenter's private state
   * when the request finishes.
   */
  private class BusinessesCallback internal constructor(private val isRefresh: Boolean,
                                                        private val presenter: BusinessListPresenter,
                                                        private val sortBy: ProRankCriterion,
                                                        private val accountDetails: AccountDetails?) : ApiCallback<GetBusinessesResponse>() {
    override fun deliverError(error: NetworkError) {
      if (isRefresh) {
        presenter.view?.hideProgressBar()
      }
      // Cleared on error without advancing page, so the next loadBusinesses call requests the same
      // page again.
      presenter.loading = false
      presenter.view?.onIndexError(error)
    }

    override fun deliverResponse(response: GetBusinessesResponse?) {
      if (isRefresh) {
        presenter.view?.hideProgressBar()
      }
      presenter.loading = false
      // Success moves to the next page whether or not a view is attached.
      presenter.page++
      if (isRefresh) {
        // A refresh hands the list to onSortApplied with its sort and account details;
        // accountDetails is asserted non-null there, so refresh calls that expect results must
        // pass it.
        response?.businesses?.let {
          presenter.view?.onSortApplied(it, sortBy, accountDetails!!)
        }
      } else {
        // Other loads hand the list to onBusinessesLoaded; a null list reaches neither view
        // callback.
        response?.businesses?.let { presenter.view?.onBusinessesLoaded(it) }
      }
    }

  }

  /**
   * Sets the last page number loadBusinesses may request; a count below the current page stops
   * further loads.
   */
  fun setPageCount(count: Int) {
    this.pageCount = count
  }
}
