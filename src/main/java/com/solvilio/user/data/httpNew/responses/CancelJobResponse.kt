/*
 * Gson-mapped reply to a cancel-job request that adds a message and a search-engine flag to
 * BaseResponse.
 */
package com.solvilio.user.data.httpNew.responses

import com.google.gson.annotations.SerializedName

class CancelJobResponse : BaseResponse() {

	@SerializedName("message")
	val message: String? = null

	@SerializedName("searchEngineActive")
	val searchEngineActive: Boolean = false
}
