/*
 * Integer aliases of the generated R.string ids, so code in this package can name its strings
 * through one class. Each value is a resource id, not text, and must be resolved with
 * Context.getString or similar before it is shown.
 */
package app.devicecheck;

public final class StringResources {
    public static final int ACCOUNT_FINANCIAL = R.string.ACCOUNT_FINANCIAL;
    public static final int ACCOUNT_NON_FINANCIAL = R.string.ACCOUNT_NON_FINANCIAL;
    public static final int BULK_FILE = R.string.BULK_FILE;
    public static final int BULK_RECORD = R.string.BULK_RECORD;
    public static final int OTHER_TRANSACTION = R.string.OTHER_TRANSACTION;
    public static final int PAYEE_BILLER = R.string.PAYEE_BILLER;
    public static final int PAYMENTS = R.string.PAYMENTS;
    public static final int TRADE_FINANCE = R.string.TRADE_FINANCE;
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public static final int activity_name = R.string.activity_name;
    public static final int amount_label = R.string.amount_label;
    public static final int amount_with_credit_marker = R.string.amount_with_credit_marker;
    public static final int amount_with_debit_marker = R.string.amount_with_debit_marker;
    public static final int app_name = R.string.app_name;
    public static final int app_verification_failed = R.string.app_verification_failed;
    public static final int approve_button_text = R.string.approve_button_text;
    public static final int approved = R.string.approved;
    public static final int atm_details = R.string.atm_details;
    public static final int atm_distance = R.string.atm_distance;
    public static final int availBalance = R.string.availBalance;
    public static final int branch_details = R.string.branch_details;
    public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
    public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
    public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
    public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
    public static final int common_google_play_services_install_text = R.string.common_google_play_services_install_text;
    public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
    public static final int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;
    public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
    public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
    public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
    public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
    public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
    public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
    public static final int common_open_on_phone = R.string.common_open_on_phone;
    public static final int common_signin_button_text = R.string.common_signin_button_text;
    public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
    public static final int connection_timeout = R.string.connection_timeout;
    public static final int conventional = R.string.conventional;
    public static final int device_error_msg = R.string.device_error_msg;
    public static final int dialog_header_error = R.string.dialog_header_error;
    public static final int dialog_negative_button = R.string.dialog_negative_button;
    public static final int dialog_neutral_button = R.string.dialog_neutral_button;
    public static final int dialog_positive_button = R.string.dialog_positive_button;
    public static final int entity = R.string.entity;
    /**
     * DeviceVerifyCallback shows this generic text for any IOException it does not map to a
     * specific message. It also shows it for an error response whose body yields no validation
     * error, such as a plain error page or malformed JSON.
     */
    public static final int error_msg = R.string.error_msg;
    /**
     * This is the dialog title for every message DeviceVerifyCallback reports. The broadcast path
     * does not use it.
     */
    public static final int error_title = R.string.error_title;
    public static final int from_account = R.string.from_account;
    public static final int generic_connection_failed_error = R.string.generic_connection_failed_error;
    public static final int google_play_service_error_msg = R.string.google_play_service_error_msg;
    public static final int header_atmbranch_details = R.string.header_atmbranch_details;
    public static final int header_firstpage = R.string.header_firstpage;
    public static final int header_own_account_transfer = R.string.header_own_account_transfer;
    public static final int header_secondpage = R.string.header_secondpage;
    public static final int hint_enter_pin = R.string.hint_enter_pin;
    /**
     * DeviceVerifyCallback shows this when the request fails with NoRouteToHostException.
     */
    public static final int host_error_msg = R.string.host_error_msg;
    public static final int internal_server_error = R.string.internal_server_error;
    public static final int intro_text = R.string.intro_text;
    public static final int islamic = R.string.islamic;
    public static final int launcher_name = R.string.launcher_name;
    public static final int locate_us = R.string.locate_us;
    public static final int location_permission_denied = R.string.location_permission_denied;
    public static final int location_permission_message = R.string.location_permission_message;
    public static final int login = R.string.login;
    public static final int login_jwt_expired = R.string.login_jwt_expired;
    public static final int max_no_attempts = R.string.max_no_attempts;
    public static final int no_network = R.string.no_network;
    public static final int offline_msg = R.string.offline_msg;
    public static final int offline_title = R.string.offline_title;
    public static final int otp_type = R.string.otp_type;
    public static final int pending_approvals_title = R.string.pending_approvals_title;
    public static final int progress_text = R.string.progress_text;
    public static final int recent_transactions = R.string.recent_transactions;
    public static final int reject_button_text = R.string.reject_button_text;
    public static final int rejected = R.string.rejected;
    public static final int rooted_error_msg = R.string.rooted_error_msg;
    public static final int safety_net_error_msg = R.string.safety_net_error_msg;
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int server_connection_error = R.string.server_connection_error;
    /**
     * DeviceVerifyCallback shows this when the request fails with SocketTimeoutException.
     */
    public static final int server_error_msg = R.string.server_error_msg;
    public static final int server_type = R.string.server_type;
    public static final int services = R.string.services;
    public static final int shared_oam_url = R.string.shared_oam_url;
    public static final int shared_server_url = R.string.shared_server_url;
    public static final int snapshot = R.string.snapshot;
    public static final int snapshot_jwt_expired = R.string.snapshot_jwt_expired;
    /**
     * DeviceVerifyCallback shows this when the request fails with SSLPeerUnverifiedException.
     */
    public static final int ssl_failed_error_msg = R.string.ssl_failed_error_msg;
    /**
     * DeviceVerifyCallback shows this when the certificate public key array is empty. In that case
     * no verification request is sent.
     */
    public static final int ssl_pin_error_msg = R.string.ssl_pin_error_msg;
    public static final int ssl_pinning_enabled = R.string.ssl_pinning_enabled;
    public static final int sslpinning_unknown_host_error = R.string.sslpinning_unknown_host_error;
    public static final int sslvalidation_certificate_error = R.string.sslvalidation_certificate_error;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    public static final int timeout = R.string.timeout;
    public static final int title_activity_list_quick_links = R.string.title_activity_list_quick_links;
    public static final int title_activity_login = R.string.title_activity_login;
    public static final int title_activity_navigation = R.string.title_activity_navigation;
    public static final int title_activity_pending_approvals = R.string.title_activity_pending_approvals;
    public static final int title_activity_quick_links = R.string.title_activity_quick_links;
    public static final int title_activity_transaction_details = R.string.title_activity_transaction_details;
    public static final int to_account = R.string.to_account;
    public static final int transaction_details = R.string.transaction_details;
    public static final int transaction_success = R.string.transaction_success;
    public static final int transfer_button_text = R.string.transfer_button_text;
    public static final int ui_device_root_check = R.string.ui_device_root_check;
    public static final int view_direction = R.string.view_direction;
    public static final int work_timings = R.string.work_timings;
    public static final int wrong_pin = R.string.wrong_pin;
}
