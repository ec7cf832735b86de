/*
 * Exception raised for a Slack property problem; the message defaults to empty.
 */
package com.solvilio.slackwebhook.model

class SlackPropertyException(messsage: String = "") : Exception(messsage)
