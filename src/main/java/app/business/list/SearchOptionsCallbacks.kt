package app.business.list

import app.models.AccountDetails
import app.models.BaseModel
import app.models.TripDetails
import domain.pro.ProRankCriterion
import model.NetworkError

/** The business list screen as BusinessListPresenter drives it. */
interface SearchOptionsCallbacks {
    fun showProgressBar()

    fun hideProgressBar()

    /** A single business could not be loaded. */
    fun onBusinessError(error: NetworkError)

    /** A single business was loaded for its profile. */
    fun onBusinessSelected(business: TripDetails)

    /** A page of the list could not be loaded. */
    fun onIndexError(error: NetworkError)

    /** The next page, appended to the list. */
    fun onBusinessesLoaded(businesses: List<BaseModel>)

    /** The first page in a new order, replacing the list. */
    fun onSortApplied(businesses: List<BaseModel>, sortBy: ProRankCriterion, sortItem: AccountDetails)

    fun onOnlineChanged(online: Boolean)
}
