package verification

/** Which way setSendSmsButtonVisible animates the send-code button. */
enum class SendSmsButtonMode {
    ShowSendSmsBtn,
    HideSendSmsBtn
}
