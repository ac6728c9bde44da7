package app.net.api;

/**
 * 接口URL聚合
 */
public final class ApiUrls {

    // 获取游客数据信息key
    public static final String GUEST_LOGIN_KEY = "guest_login";

    // 获取配置信息
    public static final String GET_CONFIG_KEY = "get_config";

    // 获取用户信息
    public static final String GET_USER_INFO_KEY = "get_user_info";

    public static final String VIDEO_ADV_KEY = "video_adv_new";

    // 视屏激励广告数据
    public static final String VIDEO_REWARD_KEY = "video_reward";

    // 视屏补量广告数据
    public static final String REPLENISH_VIDEO_KEY = "replenish_site_video_data";

    // 获取explore引导数据
    public static final String VIDEO_GUIDE_CONFIG_KEY = "video_guide_config";

    // 获取潮流予以数据
    public static final String HOT_KEY = "hot";

    // 获取更多数据
    public static final String MORE_KEY = "more";

    // 获取帖子详情
    public static final String DETAIL_KEY = "detail";

    // 获取自己作品
    public static final String OWN_KEY = "own";

    // 获解锁数据
    public static final String UNLOCK_KEY = "unlock";

    public static final String CATEGORY_ENDPOINT = "category";

    // 获 推荐视频列表
    public static final String RECOMMEND_KEY = "recommend";

    // 作品列表
    public static final String LISTS_ENDPOINT = "lists";

    // report视频上报
    public static final String REPORT_KEY = "report";

    /**
     * This has the same value as CATEGORY_ENDPOINT, and LISTS_KEY matches LISTS_ENDPOINT. The URL
     * methods use the _KEY constants.
     */
    public static final String CATEGORY_KEY = "category";

    public static final String LISTS_KEY = "lists";


    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    public static final int ERROR_CODE_SPECIAL = 3007;

    public static final String MSG_EMPTY_DATA = "data is empty";

    public volatile static ApiUrls INSTANCE = null;

    /**
     * This is read once, when the class is initialised. Every URL method uses this value and does
     * not call getHost() again.
     */
    public static final String HOST = getHost();

    /**
     * The trailing slash is required because keys are appended to these paths with no separator.
     */
    public String USER_PATH ="user/";
    public String ASSIST_PATH ="assist/";
    public String ITEM_PATH ="item/";

    /**
     * Double-checked locking. INSTANCE is volatile, so other threads never see a partly built
     * object.
     */
    public static ApiUrls getInstance() {
        if (INSTANCE == null) {
            synchronized (ApiUrls.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ApiUrls();
                }
            }
        }
        return INSTANCE;
    }

    public String getDetailUrl() {
        return getApiBaseUrl() +ASSIST_PATH+ DETAIL_KEY;
    }
    public String getMoreUrl() {
        return getApiBaseUrl() +ASSIST_PATH +MORE_KEY;
    }

    public String getListsUrl() {
        return getApiBaseUrl() +ASSIST_PATH +LISTS_KEY;
    }

    public String getHotUrl() {
        return getApiBaseUrl() + ASSIST_PATH+HOT_KEY;
    }


    public String getCategoryUrl() {
        return getApiBaseUrl() +ASSIST_PATH+ CATEGORY_KEY;
    }

    public String getUnlockUrl() {
        return getApiBaseUrl() +ASSIST_PATH+ UNLOCK_KEY;
    }

    public String getOwnUrl() {
        return getApiBaseUrl() + ASSIST_PATH+OWN_KEY;
    }
    public String getGuestLoginUrl() {
        return getApiBaseUrl() + USER_PATH+ GUEST_LOGIN_KEY;
    }

    public String getConfigUrl() {
        return getApiBaseUrl() + USER_PATH+GET_CONFIG_KEY;
    }

    public String getUserInfoUrl() {
        return getApiBaseUrl() + USER_PATH+GET_USER_INFO_KEY;
    }

    public String getVideoAdvUrl() {
        return getApiBaseUrl() + USER_PATH+ VIDEO_ADV_KEY;
    }


    public String getReplenishVideoUrl() {
        return getApiBaseUrl() +USER_PATH+ REPLENISH_VIDEO_KEY;
    }

    public String getVideoRewardUrl() {
        return getApiBaseUrl() + USER_PATH+VIDEO_REWARD_KEY;
    }


    public String getItemListsUrl() {
        return getApiBaseUrl() + ITEM_PATH+LISTS_KEY;
    }

    public String getRecommendUrl() {
        return getApiBaseUrl() + ITEM_PATH+RECOMMEND_KEY;
    }

    public String getReportUrl() {
        return getApiBaseUrl() +ITEM_PATH+ REPORT_KEY;
    }

    public String getItemCategoryUrl() {
        return getApiBaseUrl() +ITEM_PATH+ CATEGORY_KEY;
    }


    public String getVideoGuideConfigUrl() {
        return getApiBaseUrl() +USER_PATH+ VIDEO_GUIDE_CONFIG_KEY;
    }

    /**
     * This URL sits outside /api/. BaseEngine compares request URLs to it by string equality, so
     * its exact form decides which requests are treated as log uploads.
     */
    public String getUploadLogsUrl() {
        return "https://" +HOST+"/pfdjuplogs.json";
    }

    public String getApiBaseUrl() {
        return "https://" +HOST+"/api/";
    }
    public String getUvUrl() {
        return "https://" +HOST+"/uv.json";
    }

    public static String getHost(){
        return "api.service.example";
    }
}
