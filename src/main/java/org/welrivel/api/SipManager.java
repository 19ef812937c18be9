/*
 * Holds the shared names for the SIP layer: content provider tables and MIME types, intent actions
 * and extras, protocol names, direction bitmasks and error codes. The only runtime state is the
 * provider authority and four content URIs, and they stay null until initializeSipManagerAuthority
 * is called with a Context. That call reads the authority from the app's manifest meta-data or
 * falls back to a name derived from the package. isApiCompatible accepts a service version only
 * when its major version matches CURRENT_API's.
 */
package org.welrivel.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.RemoteException;

public final class SipManager {
    /**
     * Null until initializeSipManagerAuthority runs. The four Uri fields below are set in that
     * same call, so they are also null before it.
     */
    public static String AUTHORITY = null;
    public static Uri CALLLOG_URI = null;
    public static Uri CALLLOG_ID_URI_BASE = null;
    public static Uri FILTER_URI = null;
    public static Uri FILTER_ID_URI_BASE = null;
    
    /**
     * Initialize static fields.
     * @return authority for sip manager.
     */
    public static String initializeSipManagerAuthority(Context context) {
        // Once AUTHORITY is non-null, later calls skip everything and return the stored value. A
        // different context passed later has no effect.
        if(AUTHORITY == null) {
            // For package "pkg.name" the fallback is "pkg.name.abtodb".
            String defaultAuthority = context.getPackageName() + ".abtodb";
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // metaData is null when the application declares no meta-data entries at all, so
                // it is checked before reading a key.
                if (appInfo.metaData != null) {
                    // Bundle.getString with a default returns the fallback when the
                    // "AbtoVoipAuthority" key is missing or maps to null.
                    AUTHORITY = appInfo.metaData.getString("AbtoVoipAuthority", defaultAuthority);
                }else {
                    AUTHORITY = defaultAuthority;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Lookup of the app's own package failed, so the package-derived fallback is used.
                AUTHORITY = defaultAuthority;
            }
            CALLLOG_URI = Uri.parse("content://"+AUTHORITY+"/calllogs");
            CALLLOG_ID_URI_BASE = Uri.parse("content://"+AUTHORITY+"/calllogs/");
            FILTER_URI = Uri.parse("content://"+AUTHORITY+"/outgoing_filters");
            FILTER_ID_URI_BASE = Uri.parse("content://"+AUTHORITY+"/outgoing_filters/");
        } 
        return AUTHORITY;
    }
    
    public enum PresenceStatus {
        UNKNOWN, ONLINE, OFFLINE, BUSY, AWAY
    }

    // Configuration relative columns names
    public static final String CALLLOGS_TABLE_NAME = "calllogs";
    public static final String CALLLOG_PROFILE_ID_FIELD = "account_id";
    public static final String CALLLOG_STATUS_CODE_FIELD = "status_code";
    public static final String CALLLOG_STATUS_TEXT_FIELD = "status_text";
    public static final String CALLLOG_IS_LOCAL_HANGUP_FIELD = "is_local_hangup";
    public static final String CALLLOG_RECORD_FIELD = "call_record_fail";
    

    /**
     * The forward reference to BASE_DIR_TYPE works because it is a compile-time constant. The
     * result is "vnd.android.cursor.dir/vnd.welrivel.calllog".
     */
    public static final String CALLLOG_CONTENT_TYPE = SipManager.BASE_DIR_TYPE + ".calllog";
    /**
     * Resolves to "vnd.android.cursor.item/vnd.welrivel.calllog".
     */
    public static final String CALLLOG_CONTENT_ITEM_TYPE = SipManager.BASE_ITEM_TYPE + ".calllog";


    public static final String FILTERS_TABLE_NAME = "outgoing_filters";
    /**
     * The filter types follow the same pattern: "vnd.android.cursor.dir/vnd.welrivel.filter" and
     * "vnd.android.cursor.item/vnd.welrivel.filter".
     */
    public static final String FILTER_CONTENT_TYPE = SipManager.BASE_DIR_TYPE + ".filter";
    public static final String FILTER_CONTENT_ITEM_TYPE = SipManager.BASE_ITEM_TYPE + ".filter";


    /**
     * Parameter to add to a query (calllog or filters) to limit the number of results to the given value - {@value}.
     */
    public static final String QUERY_PARAMETER_LIMIT = "query_limit";

    // Protocol
    public final static String PROTOCOL_SIP = "sip";
    public final static String PROTOCOL_CSIP = "csip";
    public final static String PROTOCOL_SIPS = "sips";

    public static final String META_LIB_NAME = "lib_name";
    public static final String META_LIB_INIT_FACTORY = "init_factory";
    public static final String META_LIB_DEINIT_FACTORY = "deinit_factory";

    // Misc
    public static final String EXTRA_OUTGOING_ACTIVITY = "outgoing_activity";
    public static final String EXTRA_CALL_INFO = "call_info";
    public static final String EXTRA_FILE_PATH = "file_path";
    
    /**
     * The bits are IN = 1, OUT = 2 and ALL = 3. A direction is tested with (flags & BITMASK_IN) !=
     * 0, so a flags value of 3 matches both.
     */
    public static final int BITMASK_IN = 1 << 0;
    public static final int BITMASK_OUT = 1 << 1;
    public static final int BITMASK_ALL = BITMASK_IN|BITMASK_OUT;

    public static final int SUCCESS = 0;

    // Errors from sip core part
    public static final int ERROR_CURRENT_NETWORK = 10;
    
    // Types
    public static final String BASE_DIR_TYPE = "vnd.android.cursor.dir/vnd.welrivel";
    public static final String BASE_ITEM_TYPE = "vnd.android.cursor.item/vnd.welrivel";
    
    // Intents public constants
    public static final String ACTION_SIP_ACCOUNT_CHANGED = "org.welrivel.service.ACCOUNT_CHANGED";
    public static final String ACTION_SIP_CALL_CHANGED = "org.welrivel.service.CALL_CHANGED";
    public static final String ACTION_SIP_CALL_RECORDED = "org.welrivel.service.CALL_RECORDED";
    public static final String ACTION_SIP_REGISTRATION_CHANGED = "org.welrivel.service.REGISTRATION_CHANGED";
    public static final String ACTION_SIP_MESSAGE_RECEIVED = "org.welrivel.service.MESSAGE_RECEIVED";
    public static final String ACTION_SIP_MEDIA_CHANGED = "org.welrivel.service.MEDIA_CHANGED";
    public static final String ACTION_SIP_CAN_BE_STOPPED = "org.welrivel.service.ACTION_SIP_CAN_BE_STOPPED";
    public static final String ACTION_SIP_REQUEST_RESTART = "org.welrivel.service.ACTION_SIP_REQUEST_RESTART";
    public static final String ACTION_ZRTP_SHOW_SAS = "org.welrivel.service.SHOW_SAS";
    
    public static final String ACTION_OUTGOING_UNREGISTER = "org.welrivel.service.ACTION_OUTGOING_UNREGISTER";
    public static final String ACTION_DEFER_OUTGOING_UNREGISTER = "org.welrivel.service.ACTION_DEFER_OUTGOING_UNREGISTER";

    public static final String ACTION_SIP_CALL_UI = "org.welrivel.phone.action.INCALL";
    public static final String ACTION_SIP_DIALER = "org.welrivel.phone.action.DIALER";

    public static final String ACTION_SIP_CALLLOG = "org.welrivel.phone.action.CALLLOG";
    public static final String ACTION_SIP_FAVORITES = "org.welrivel.phone.action.FAVORITES";
    public static final String ACTION_SIP_MESSAGES = "org.welrivel.phone.action.MESSAGES";

    public static final String ACTION_REWRITE_NUMBER = "org.welrivel.phone.action.REWRITE_NUMBER";
    public static final String ACTION_GET_PHONE_HANDLERS = "org.welrivel.phone.action.HANDLE_CALL";

    public static final String ACTION_UI_PREFS_FAST = "org.welrivel.ui.action.PREFS_FAST";
    public static final String ACTION_UI_PREFS_GLOBAL = "org.welrivel.ui.action.PREFS_GLOBAL";

    public static final String ACTION_GET_DRAWABLES = "org.welrivel.themes.GET_DRAWABLES";

    public static final String ACTION_GET_EXTRA_CODECS = "org.welrivel.codecs.action.REGISTER_CODEC";
    public static final String ACTION_GET_EXTRA_VIDEO_CODECS = "org.welrivel.codecs.action.REGISTER_VIDEO_CODEC";
    public static final String ACTION_GET_VIDEO_PLUGIN = "org.welrivel.plugins.action.REGISTER_VIDEO";
    public static final String ACTION_INCALL_PLUGIN = "org.welrivel.sipcall.action.HANDLE_CALL_PLUGIN";
    
    public static final String INTENT_SIP_SERVICE = "org.welrivel.service.ABTOSipService";
    public static final String INTENT_SIP_CONFIGURATION = "org.welrivel.service.SipConfiguration";
    public static final String INTENT_SIP_ACCOUNT_ACTIVATE = "org.welrivel.accounts.activate";

    public final static String PERMISSION_USE_SIP = "android.permission.USE_SIP";
    
    public static final String EXTRA_SIP_CALL_MIN_STATE = "org.welrivel.sipcall.MIN_STATE";
    public static final String EXTRA_SIP_CALL_MAX_STATE = "org.welrivel.sipcall.MAX_STATE";
    public static final String EXTRA_SIP_CALL_CALL_WAY = "org.welrivel.sipcall.CALL_WAY";
    
    public static final String EXTRA_FALLBACK_BEHAVIOR = "fallback_behavior";
    
    public static final int FALLBACK_ASK = 0;
    public static final int FALLBACK_PREVENT = 1;
    public static final int FALLBACK_AUTO_CALL_OTHER = 2;
    
    /**
     * This gives major version 2 under isApiCompatible's division by 1000. Changing it past a
     * multiple of 1000 changes which services are accepted.
     */
    public static final int CURRENT_API = 2000;
    
    /**
     * Returns true only for a non-null service whose major version (version divided by 1000) is
     * that of CURRENT_API. For example, 2999 passes and 1999 and 3000 do not. A RemoteException
     * counts as incompatible.
     */
    public static boolean isApiCompatible(ISipService service) {
        if(service != null) {
            try {
                // Math.floor yields whole-number doubles on both sides, so == compares major
                // versions exactly. CURRENT_API/1000 is integer division giving 2.
                if(Math.floor(service.getVersion()/1000) == Math.floor(CURRENT_API/1000)) {
                    return true;
                }
            } catch (RemoteException e) {
                return false;
            }
        }
        return false;
    }
    
}
