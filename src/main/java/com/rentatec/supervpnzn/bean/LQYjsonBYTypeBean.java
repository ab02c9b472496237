/*
 * Carries one response made of a state string and a list of DataBean records, each a flat set of
 * settings: text switches, ad keys for several providers, image and link addresses, and paired
 * Chinese and English texts. No method parses, converts or checks anything; each setter stores its
 * argument in one field and each getter hands that field back unchanged. Nothing has a default, so
 * any reference field reads as null and ID as 0 until set, and a reader must guard every value it
 * takes. Readers first take the list from getData, then read fields from the DataBean they choose.
 */
package com.rentatec.supervpnzn.bean;

import java.util.List;

/**
 * @Description 根据标示读取json
 */
public class LQYjsonBYTypeBean extends BaseBean {

    /**
     * Kept as a String and never interpreted here; whatever values mean success or failure are
     * decided by the code that reads it, and it stays null until setState runs.
     */
    private String state;

    /**
     * The capitalized name pairs with getData and setData. The setter stores the caller's list
     * reference, so later changes to that list appear through getData. The field is null, not an
     * empty list, until set.
     */
    private List<DataBean> Data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Replaces the whole list at once. A null argument makes getData return null again, so readers
     * that loop over the result need a null check first.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One settings record, declared as a static nested class so it can be built without an outer
     * instance. Fields are mostly Strings, some are Object, and ID is an int. Each accessor pair
     * reads or writes a single field with no conversion, so whatever type was stored is what comes
     * back.
     */
    public static class DataBean {
        /**
         * Primitive int, so a record whose ID was never set reports 0; a real ID of 0 and a
         * missing one look the same to a reader.
         */
        private int ID;
        private String MainImage;
        private String MainLink;
        /**
         * Switches are stored as text rather than boolean, so readers must compare with equals and
         * handle null. No set of allowed values is enforced, so an unexpected string passes
         * through unchanged.
         */
        private String NativeSwitch;
        private String NativeKey;
        private String VungleSwitch;
        private String AdType;
        /**
         * Middle_Img and Middle_ImgIpad are separate values. Nothing here picks one by device, so
         * the reader decides which to use, and setting one never touches the other.
         */
        private String Middle_Img;
        private String Middle_ImgIpad;
        private String MiddleNativeSwitch;
        private String MiddleNativeKeyIpad;
        private String UUIDSwitch;
        private String UpdateAdd;
        /**
         * UpdateAdd1 is independent of UpdateAdd. Both may be set and either may be null, and this
         * class has no fallback from one to the other.
         */
        private String UpdateAdd1;
        private String Type;
        /**
         * Held as text like the switches; its accessors keep the two leading capitals, as
         * getYMStatistics and setYMStatistics.
         */
        private String YMStatistics;
        /**
         * AddTime is a String, so any date arithmetic needs the reader to parse it, and that
         * parsing has to handle null or text in an unexpected form.
         */
        private String AddTime;
        private String PopViewSwitch;
        private String ChangeGoogleAd;
        private String ChooseRoadSwitch;
        private String ChooseRoadAd;
        private String FreeRoadJump;
        private String BaiduSplashKey;
        private String MainViewImageAddress;
        private String MainViewTextAddress;
        private String ConcernMessage;
        private String Middle_Link;
        /**
         * Typed Object, unlike the text switches, so it may hold a String, number, Boolean or
         * anything else. A direct cast to String throws ClassCastException for other types, so
         * test with instanceof or convert with String.valueOf, which yields the text null for a
         * null value.
         */
        private Object AllAdsSwitch;
        private Object peacockAdsSwitch;
        private Object TablePlaqueSwitch;
        /**
         * TablePlaqueSwitch and TablePlaqueAd are both Object, so the same type check applies to
         * each before use.
         */
        private Object TablePlaqueAd;
        private String MiddleNativeAd;
        private String MiddleNativeKey;
        private Object BottomNativeSwitch;
        private Object BottomNativeKey;
        /**
         * VungleKey is Object while VungleSwitch above is a String, so the two need different
         * handling even though their names pair them.
         */
        private Object VungleKey;
        private Object ChooseNativeSwitch;
        private Object ChooseNativeKey;
        private Object MainViewSwitch;
        private Object MainViewLink;
        private Object HelpNativeSwitch;
        private Object HelpNativeKey;
        private Object RecommendSwitch;
        private Object RecommendKey;
        /**
         * StrongSwitch, StrongType, Strongimg and StrongLink are all Strings with no link between
         * them in code. The reader must combine them and check each one for null.
         */
        private String StrongSwitch;
        private String StrongType;
        private String Strongimg;
        private String StrongLink;
        /**
         * English counterparts of Strongimg and StrongLink. Both language versions are stored side
         * by side, and no method chooses between them.
         */
        private String ENStrongimg;
        private String ENStrongLink;
        private String LineSwitch;
        private String TollSwitch;
        private String PaymentSwitch;
        private String PaymentLink;
        /**
         * Ndays is a String while NdaysCN is Object. Numeric use of Ndays needs Integer.parseInt,
         * which throws NumberFormatException on null or non-digit text, and NdaysCN needs a type
         * check first.
         */
        private String Ndays;
        private Object NdaysCN;
        /**
         * urlString has CN, EN and Mail variants, stored as four separate values with no fallback
         * between them here.
         */
        private String urlString;
        private String urlStringCN;
        private String urlStringEN;
        private String urlStringMail;
        private String shareUrl;
        private String shareCN;
        private String shareEN;
        /**
         * The CN and EN texts for the three messages come in pairs and are independent of the
         * matching Switch and Link fields below; setting a text does not enable anything.
         */
        private String LandingFailureCN;
        private String LandingFailureEN;
        private String LineSelectionCN;
        private String LineSelectionEN;
        private String CannotConnectCN;
        private String CannotConnectEN;
        /**
         * Each message topic has its own Switch and Link. The class does not tie a Link to its
         * Switch, so a Link may be present while the Switch is null, or the reverse.
         */
        private String LandingFailureSwitch;
        private String LandingFailureLink;
        private String LineSelectionSwitch;
        private String LineSelectionLink;
        private String CannotConnectSwitch;
        private String CannotConnectLink;
        /**
         * statement, statementSwitch and statementLink follow the same text, switch and link
         * pattern as the message topics above.
         */
        private String statement;
        private String statementSwitch;
        private String statementLink;
        private String BottomViewSwitch;
        /**
         * xwyap, layap, yapurl and yapurlxw are plain Strings. Their accessors getXwyap, getLayap,
         * getYapurl and getYapurlxw are formed by capitalizing only the first letter.
         */
        private String xwyap;
        private String layap;
        private String yapurl;
        private String yapurlxw;
        /**
         * reviewMode and the switches that follow use lowercase names, so their accessors are
         * getReviewMode, getAwakeSwitch and so on. Like the capitalized switches, they are text
         * and may be null.
         */
        private String reviewMode;
        private String awakeSwitch;
        private String buttonSwitch;
        private String interstitialSwitch;
        private String stopSwitch;
        private String channelId;
        private String alternate;
        private String changeAd;
        private String awakeAd;
        /**
         * The Baidu keys are split by the words in their names: general, first, awake, stop and
         * button. Each is a separate String, unset ones stay null, and nothing here falls back to
         * baidu_interstitial_key.
         */
        private String baidu_app_id;
        private String baidu_interstitial_key;
        private String baidu_first_interstitial_key;
        private String baidu_awake_interstitial_key;
        private String baidu_stop_interstitial_key;
        private String baidu_button_interstitial_key;
        /**
         * The Google keys use the same five name variants as the Baidu set, listed in a different
         * order. Each is its own field with no fallback between them.
         */
        private String google_button_interstitial_key;
        private String google_stop_interstitial_key;
        private String google_first_interstitial_key;
        private String google_interstitial_key;
        private String google_awake_interstitial_key;
        /**
         * chartboost_interstitial_id and chartboost_interstitial_key are stored separately; the
         * class does not check that both are set together.
         */
        private String chartboost_interstitial_id;
        private String chartboost_interstitial_key;
        private String custom_image;
        private String custom_link;
        /**
         * custom_position, custom_position_l and custom_position_h are text, so numeric use needs
         * parsing. Integer.parseInt throws NumberFormatException on null, empty or non-digit
         * input, and nothing here supplies a default.
         */
        private String custom_position;
        private String custom_position_l;
        private String custom_position_h;
        private String moregames;
        /**
         * awake_time is also text; a reader wanting a number must parse it and handle null, as
         * with Ndays.
         */
        private String awake_time;
        private String country;
        private String announcement;
        /**
         * custom_Content is Object, with accessors getCustom_Content and setCustom_Content. Its
         * runtime type depends entirely on what was stored, so check it before casting.
         */
        private Object custom_Content;

        public int getID() {
            return ID;
        }

        /**
         * Takes a primitive int, so null cannot be passed. A caller holding an Integer unboxes it,
         * and a null Integer throws NullPointerException at the call.
         */
        public void setID(int ID) {
            this.ID = ID;
        }

        /**
         * The accessors below follow a different order from the field declarations, so find a pair
         * by field name rather than by position; each getter returns its field directly.
         */
        public String getReviewMode() {
            return reviewMode;
        }

        public void setReviewMode(String reviewMode) {
            this.reviewMode = reviewMode;
        }

        public String getAwakeSwitch() {
            return awakeSwitch;
        }

        public void setAwakeSwitch(String awakeSwitch) {
            this.awakeSwitch = awakeSwitch;
        }

        public String getButtonSwitch() {
            return buttonSwitch;
        }

        public void setButtonSwitch(String buttonSwitch) {
            this.buttonSwitch = buttonSwitch;
        }

        public String getInterstitialSwitch() {
            return interstitialSwitch;
        }

        public void setInterstitialSwitch(String interstitialSwitch) {
            this.interstitialSwitch = interstitialSwitch;
        }

        public String getStopSwitch() {
            return stopSwitch;
        }

        public void setStopSwitch(String stopSwitch) {
            this.stopSwitch = stopSwitch;
        }

        public String getUUIDSwitch() {
            return UUIDSwitch;
        }

        /**
         * UUIDSwitch keeps its capital letters in the accessor names, so the getter is
         * getUUIDSwitch rather than getUuidSwitch.
         */
        public void setUUIDSwitch(String UUIDSwitch) {
            this.UUIDSwitch = UUIDSwitch;
        }

        public String getAlternate() {
            return alternate;
        }

        public void setAlternate(String alternate) {
            this.alternate = alternate;
        }

        public String getChangeAd() {
            return changeAd;
        }

        public void setChangeAd(String changeAd) {
            this.changeAd = changeAd;
        }

        public String getAwakeAd() {
            return awakeAd;
        }

        public void setAwakeAd(String awakeAd) {
            this.awakeAd = awakeAd;
        }

        /**
         * Accessor names keep the field's underscores and capitalize only its first letter, so
         * baidu_app_id pairs with getBaidu_app_id. Renaming a field alone leaves the old accessor
         * name in place.
         */
        public String getBaidu_app_id() {
            return baidu_app_id;
        }

        public void setBaidu_app_id(String baidu_app_id) {
            this.baidu_app_id = baidu_app_id;
        }

        public String getBaidu_interstitial_key() {
            return baidu_interstitial_key;
        }

        public void setBaidu_interstitial_key(String baidu_interstitial_key) {
            this.baidu_interstitial_key = baidu_interstitial_key;
        }

        public String getBaidu_first_interstitial_key() {
            return baidu_first_interstitial_key;
        }

        public void setBaidu_first_interstitial_key(String baidu_first_interstitial_key) {
            this.baidu_first_interstitial_key = baidu_first_interstitial_key;
        }

        public String getBaidu_awake_interstitial_key() {
            return baidu_awake_interstitial_key;
        }

        public void setBaidu_awake_interstitial_key(String baidu_awake_interstitial_key) {
            this.baidu_awake_interstitial_key = baidu_awake_interstitial_key;
        }

        public String getBaidu_stop_interstitial_key() {
            return baidu_stop_interstitial_key;
        }

        public void setBaidu_stop_interstitial_key(String baidu_stop_interstitial_key) {
            this.baidu_stop_interstitial_key = baidu_stop_interstitial_key;
        }

        public String getBaidu_button_interstitial_key() {
            return baidu_button_interstitial_key;
        }

        public void setBaidu_button_interstitial_key(String baidu_button_interstitial_key) {
            this.baidu_button_interstitial_key = baidu_button_interstitial_key;
        }

        public String getGoogle_button_interstitial_key() {
            return google_button_interstitial_key;
        }

        public void setGoogle_button_interstitial_key(String google_button_interstitial_key) {
            this.google_button_interstitial_key = google_button_interstitial_key;
        }

        public String getGoogle_stop_interstitial_key() {
            return google_stop_interstitial_key;
        }

        public void setGoogle_stop_interstitial_key(String google_stop_interstitial_key) {
            this.google_stop_interstitial_key = google_stop_interstitial_key;
        }

        public String getGoogle_first_interstitial_key() {
            return google_first_interstitial_key;
        }

        public void setGoogle_first_interstitial_key(String google_first_interstitial_key) {
            this.google_first_interstitial_key = google_first_interstitial_key;
        }

        public String getGoogle_interstitial_key() {
            return google_interstitial_key;
        }

        public void setGoogle_interstitial_key(String google_interstitial_key) {
            this.google_interstitial_key = google_interstitial_key;
        }

        public String getGoogle_awake_interstitial_key() {
            return google_awake_interstitial_key;
        }

        public void setGoogle_awake_interstitial_key(String google_awake_interstitial_key) {
            this.google_awake_interstitial_key = google_awake_interstitial_key;
        }

        public String getChartboost_interstitial_id() {
            return chartboost_interstitial_id;
        }

        public void setChartboost_interstitial_id(String chartboost_interstitial_id) {
            this.chartboost_interstitial_id = chartboost_interstitial_id;
        }

        public String getChartboost_interstitial_key() {
            return chartboost_interstitial_key;
        }

        public void setChartboost_interstitial_key(String chartboost_interstitial_key) {
            this.chartboost_interstitial_key = chartboost_interstitial_key;
        }

        public String getCustom_image() {
            return custom_image;
        }

        public void setCustom_image(String custom_image) {
            this.custom_image = custom_image;
        }

        public String getCustom_link() {
            return custom_link;
        }

        public void setCustom_link(String custom_link) {
            this.custom_link = custom_link;
        }

        public String getCustom_position() {
            return custom_position;
        }

        public void setCustom_position(String custom_position) {
            this.custom_position = custom_position;
        }

        public String getCustom_position_l() {
            return custom_position_l;
        }

        public void setCustom_position_l(String custom_position_l) {
            this.custom_position_l = custom_position_l;
        }

        public String getCustom_position_h() {
            return custom_position_h;
        }

        public void setCustom_position_h(String custom_position_h) {
            this.custom_position_h = custom_position_h;
        }

        public String getMoregames() {
            return moregames;
        }

        public void setMoregames(String moregames) {
            this.moregames = moregames;
        }

        public String getAwake_time() {
            return awake_time;
        }

        public void setAwake_time(String awake_time) {
            this.awake_time = awake_time;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public String getYMStatistics() {
            return YMStatistics;
        }

        public void setYMStatistics(String YMStatistics) {
            this.YMStatistics = YMStatistics;
        }

        /**
         * Returns the stored Object as is, so a String, map or list stored earlier all come back
         * under the same Object type.
         */
        public Object getCustom_Content() {
            return custom_Content;
        }

        public void setCustom_Content(Object custom_Content) {
            this.custom_Content = custom_Content;
        }


        /**
         * MainImage and MainLink are separate Strings. Storing an image does not require a link,
         * so each must be checked for null on its own.
         */
        public String getMainImage() {
            return MainImage;
        }

        public void setMainImage(String MainImage) {
            this.MainImage = MainImage;
        }

        public String getMainLink() {
            return MainLink;
        }

        public void setMainLink(String MainLink) {
            this.MainLink = MainLink;
        }

        public String getNativeSwitch() {
            return NativeSwitch;
        }

        public void setNativeSwitch(String NativeSwitch) {
            this.NativeSwitch = NativeSwitch;
        }

        public String getNativeKey() {
            return NativeKey;
        }

        public void setNativeKey(String NativeKey) {
            this.NativeKey = NativeKey;
        }

        public String getVungleSwitch() {
            return VungleSwitch;
        }

        public void setVungleSwitch(String VungleSwitch) {
            this.VungleSwitch = VungleSwitch;
        }

        public String getAdType() {
            return AdType;
        }

        public void setAdType(String AdType) {
            this.AdType = AdType;
        }



        public String getMiddle_Img() {
            return Middle_Img;
        }

        public void setMiddle_Img(String Middle_Img) {
            this.Middle_Img = Middle_Img;
        }

        public String getMiddle_ImgIpad() {
            return Middle_ImgIpad;
        }

        public void setMiddle_ImgIpad(String Middle_ImgIpad) {
            this.Middle_ImgIpad = Middle_ImgIpad;
        }

        public String getMiddleNativeSwitch() {
            return MiddleNativeSwitch;
        }

        public void setMiddleNativeSwitch(String MiddleNativeSwitch) {
            this.MiddleNativeSwitch = MiddleNativeSwitch;
        }

        public String getMiddleNativeKeyIpad() {
            return MiddleNativeKeyIpad;
        }

        public void setMiddleNativeKeyIpad(String MiddleNativeKeyIpad) {
            this.MiddleNativeKeyIpad = MiddleNativeKeyIpad;
        }

        /**
         * channelId is declared near the Baidu keys, but its accessors sit here among the Middle
         * fields, another place where order gives no grouping.
         */
        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getUpdateAdd() {
            return UpdateAdd;
        }

        public void setUpdateAdd(String UpdateAdd) {
            this.UpdateAdd = UpdateAdd;
        }

        public String getUpdateAdd1() {
            return UpdateAdd1;
        }

        public void setUpdateAdd1(String UpdateAdd1) {
            this.UpdateAdd1 = UpdateAdd1;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }



        /**
         * Returns the raw AddTime text. No format is checked when it is stored, so two records may
         * hold times in different shapes.
         */
        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getPopViewSwitch() {
            return PopViewSwitch;
        }

        public void setPopViewSwitch(String PopViewSwitch) {
            this.PopViewSwitch = PopViewSwitch;
        }

        public String getChangeGoogleAd() {
            return ChangeGoogleAd;
        }

        public void setChangeGoogleAd(String ChangeGoogleAd) {
            this.ChangeGoogleAd = ChangeGoogleAd;
        }

        public String getChooseRoadSwitch() {
            return ChooseRoadSwitch;
        }

        public void setChooseRoadSwitch(String ChooseRoadSwitch) {
            this.ChooseRoadSwitch = ChooseRoadSwitch;
        }

        public String getChooseRoadAd() {
            return ChooseRoadAd;
        }

        public void setChooseRoadAd(String ChooseRoadAd) {
            this.ChooseRoadAd = ChooseRoadAd;
        }

        public String getFreeRoadJump() {
            return FreeRoadJump;
        }

        public void setFreeRoadJump(String FreeRoadJump) {
            this.FreeRoadJump = FreeRoadJump;
        }

        public String getBaiduSplashKey() {
            return BaiduSplashKey;
        }

        public void setBaiduSplashKey(String BaiduSplashKey) {
            this.BaiduSplashKey = BaiduSplashKey;
        }

        public String getMainViewImageAddress() {
            return MainViewImageAddress;
        }

        public void setMainViewImageAddress(String MainViewImageAddress) {
            this.MainViewImageAddress = MainViewImageAddress;
        }

        public String getMainViewTextAddress() {
            return MainViewTextAddress;
        }

        public void setMainViewTextAddress(String MainViewTextAddress) {
            this.MainViewTextAddress = MainViewTextAddress;
        }

        public String getConcernMessage() {
            return ConcernMessage;
        }

        public void setConcernMessage(String ConcernMessage) {
            this.ConcernMessage = ConcernMessage;
        }

        public String getMiddle_Link() {
            return Middle_Link;
        }

        public void setMiddle_Link(String Middle_Link) {
            this.Middle_Link = Middle_Link;
        }

        /**
         * Returns Object, so callers reading this as a switch must test its type. A Boolean and
         * the String true are different values, and equals between them is false.
         */
        public Object getAllAdsSwitch() {
            return AllAdsSwitch;
        }

        /**
         * Accepts any object, so no type is enforced on the way in; the next getAllAdsSwitch call
         * returns exactly that object.
         */
        public void setAllAdsSwitch(Object AllAdsSwitch) {
            this.AllAdsSwitch = AllAdsSwitch;
        }

        public Object getPeacockAdsSwitch() {
            return peacockAdsSwitch;
        }

        public void setPeacockAdsSwitch(Object peacockAdsSwitch) {
            this.peacockAdsSwitch = peacockAdsSwitch;
        }

        public Object getTablePlaqueSwitch() {
            return TablePlaqueSwitch;
        }

        public void setTablePlaqueSwitch(Object TablePlaqueSwitch) {
            this.TablePlaqueSwitch = TablePlaqueSwitch;
        }

        public Object getTablePlaqueAd() {
            return TablePlaqueAd;
        }

        public void setTablePlaqueAd(Object TablePlaqueAd) {
            this.TablePlaqueAd = TablePlaqueAd;
        }

        public String getMiddleNativeAd() {
            return MiddleNativeAd;
        }

        public void setMiddleNativeAd(String MiddleNativeAd) {
            this.MiddleNativeAd = MiddleNativeAd;
        }

        public String getMiddleNativeKey() {
            return MiddleNativeKey;
        }

        public void setMiddleNativeKey(String MiddleNativeKey) {
            this.MiddleNativeKey = MiddleNativeKey;
        }

        /**
         * BottomNativeSwitch and BottomNativeKey both return Object, so the same instanceof check
         * used for AllAdsSwitch applies here.
         */
        public Object getBottomNativeSwitch() {
            return BottomNativeSwitch;
        }

        public void setBottomNativeSwitch(Object BottomNativeSwitch) {
            this.BottomNativeSwitch = BottomNativeSwitch;
        }

        public Object getBottomNativeKey() {
            return BottomNativeKey;
        }

        public void setBottomNativeKey(Object BottomNativeKey) {
            this.BottomNativeKey = BottomNativeKey;
        }

        public Object getVungleKey() {
            return VungleKey;
        }

        public void setVungleKey(Object VungleKey) {
            this.VungleKey = VungleKey;
        }

        public Object getChooseNativeSwitch() {
            return ChooseNativeSwitch;
        }

        public void setChooseNativeSwitch(Object ChooseNativeSwitch) {
            this.ChooseNativeSwitch = ChooseNativeSwitch;
        }

        public Object getChooseNativeKey() {
            return ChooseNativeKey;
        }

        public void setChooseNativeKey(Object ChooseNativeKey) {
            this.ChooseNativeKey = ChooseNativeKey;
        }

        /**
         * MainViewSwitch and MainViewLink are Object, while MainViewImageAddress and
         * MainViewTextAddress are Strings; code joining these must handle both types.
         */
        public Object getMainViewSwitch() {
            return MainViewSwitch;
        }

        public void setMainViewSwitch(Object MainViewSwitch) {
            this.MainViewSwitch = MainViewSwitch;
        }

        public Object getMainViewLink() {
            return MainViewLink;
        }

        public void setMainViewLink(Object MainViewLink) {
            this.MainViewLink = MainViewLink;
        }

        public Object getHelpNativeSwitch() {
            return HelpNativeSwitch;
        }

        public void setHelpNativeSwitch(Object HelpNativeSwitch) {
            this.HelpNativeSwitch = HelpNativeSwitch;
        }

        public Object getHelpNativeKey() {
            return HelpNativeKey;
        }

        public void setHelpNativeKey(Object HelpNativeKey) {
            this.HelpNativeKey = HelpNativeKey;
        }

        public Object getRecommendSwitch() {
            return RecommendSwitch;
        }

        public void setRecommendSwitch(Object RecommendSwitch) {
            this.RecommendSwitch = RecommendSwitch;
        }

        public Object getRecommendKey() {
            return RecommendKey;
        }

        public void setRecommendKey(Object RecommendKey) {
            this.RecommendKey = RecommendKey;
        }

        public String getStrongSwitch() {
            return StrongSwitch;
        }

        public void setStrongSwitch(String StrongSwitch) {
            this.StrongSwitch = StrongSwitch;
        }

        public String getStrongType() {
            return StrongType;
        }

        public void setStrongType(String StrongType) {
            this.StrongType = StrongType;
        }

        public String getStrongimg() {
            return Strongimg;
        }

        public void setStrongimg(String Strongimg) {
            this.Strongimg = Strongimg;
        }

        public String getStrongLink() {
            return StrongLink;
        }

        public void setStrongLink(String StrongLink) {
            this.StrongLink = StrongLink;
        }

        public String getENStrongimg() {
            return ENStrongimg;
        }

        public void setENStrongimg(String ENStrongimg) {
            this.ENStrongimg = ENStrongimg;
        }

        public String getENStrongLink() {
            return ENStrongLink;
        }

        public void setENStrongLink(String ENStrongLink) {
            this.ENStrongLink = ENStrongLink;
        }

        public String getLineSwitch() {
            return LineSwitch;
        }

        public void setLineSwitch(String LineSwitch) {
            this.LineSwitch = LineSwitch;
        }

        public String getTollSwitch() {
            return TollSwitch;
        }

        public void setTollSwitch(String TollSwitch) {
            this.TollSwitch = TollSwitch;
        }

        public String getPaymentSwitch() {
            return PaymentSwitch;
        }

        public void setPaymentSwitch(String PaymentSwitch) {
            this.PaymentSwitch = PaymentSwitch;
        }

        public String getPaymentLink() {
            return PaymentLink;
        }

        public void setPaymentLink(String PaymentLink) {
            this.PaymentLink = PaymentLink;
        }

        public String getNdays() {
            return Ndays;
        }

        public void setNdays(String Ndays) {
            this.Ndays = Ndays;
        }

        /**
         * Returns Object while getNdays returns String, so the two values need different handling
         * even when read together.
         */
        public Object getNdaysCN() {
            return NdaysCN;
        }

        public void setNdaysCN(Object NdaysCN) {
            this.NdaysCN = NdaysCN;
        }

        /**
         * getUrlString returns only the plain variant. The CN, EN and Mail values are read by
         * their own getters and are not derived from it.
         */
        public String getUrlString() {
            return urlString;
        }

        public void setUrlString(String urlString) {
            this.urlString = urlString;
        }

        public String getUrlStringCN() {
            return urlStringCN;
        }

        public void setUrlStringCN(String urlStringCN) {
            this.urlStringCN = urlStringCN;
        }

        public String getUrlStringEN() {
            return urlStringEN;
        }

        public void setUrlStringEN(String urlStringEN) {
            this.urlStringEN = urlStringEN;
        }

        public String getUrlStringMail() {
            return urlStringMail;
        }

        public void setUrlStringMail(String urlStringMail) {
            this.urlStringMail = urlStringMail;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareCN() {
            return shareCN;
        }

        public void setShareCN(String shareCN) {
            this.shareCN = shareCN;
        }

        public String getShareEN() {
            return shareEN;
        }

        public void setShareEN(String shareEN) {
            this.shareEN = shareEN;
        }

        public String getLandingFailureCN() {
            return LandingFailureCN;
        }

        public void setLandingFailureCN(String LandingFailureCN) {
            this.LandingFailureCN = LandingFailureCN;
        }

        public String getLandingFailureEN() {
            return LandingFailureEN;
        }

        public void setLandingFailureEN(String LandingFailureEN) {
            this.LandingFailureEN = LandingFailureEN;
        }

        public String getLineSelectionCN() {
            return LineSelectionCN;
        }

        public void setLineSelectionCN(String LineSelectionCN) {
            this.LineSelectionCN = LineSelectionCN;
        }

        public String getLineSelectionEN() {
            return LineSelectionEN;
        }

        public void setLineSelectionEN(String LineSelectionEN) {
            this.LineSelectionEN = LineSelectionEN;
        }

        public String getCannotConnectCN() {
            return CannotConnectCN;
        }

        public void setCannotConnectCN(String CannotConnectCN) {
            this.CannotConnectCN = CannotConnectCN;
        }

        public String getCannotConnectEN() {
            return CannotConnectEN;
        }

        public void setCannotConnectEN(String CannotConnectEN) {
            this.CannotConnectEN = CannotConnectEN;
        }

        /**
         * The Switch and Link getters for the three message topics each return one field; none of
         * them looks at the CN or EN texts.
         */
        public String getLandingFailureSwitch() {
            return LandingFailureSwitch;
        }

        public void setLandingFailureSwitch(String LandingFailureSwitch) {
            this.LandingFailureSwitch = LandingFailureSwitch;
        }

        public String getLandingFailureLink() {
            return LandingFailureLink;
        }

        public void setLandingFailureLink(String LandingFailureLink) {
            this.LandingFailureLink = LandingFailureLink;
        }

        public String getLineSelectionSwitch() {
            return LineSelectionSwitch;
        }

        public void setLineSelectionSwitch(String LineSelectionSwitch) {
            this.LineSelectionSwitch = LineSelectionSwitch;
        }

        public String getLineSelectionLink() {
            return LineSelectionLink;
        }

        public void setLineSelectionLink(String LineSelectionLink) {
            this.LineSelectionLink = LineSelectionLink;
        }

        public String getCannotConnectSwitch() {
            return CannotConnectSwitch;
        }

        public void setCannotConnectSwitch(String CannotConnectSwitch) {
            this.CannotConnectSwitch = CannotConnectSwitch;
        }

        public String getCannotConnectLink() {
            return CannotConnectLink;
        }

        public void setCannotConnectLink(String CannotConnectLink) {
            this.CannotConnectLink = CannotConnectLink;
        }

        /**
         * getStatement returns only the statement text; statementSwitch and statementLink are
         * separate fields read through their own getters.
         */
        public String getStatement() {
            return statement;
        }

        public void setStatement(String statement) {
            this.statement = statement;
        }

        public String getStatementSwitch() {
            return statementSwitch;
        }

        public void setStatementSwitch(String statementSwitch) {
            this.statementSwitch = statementSwitch;
        }

        public String getStatementLink() {
            return statementLink;
        }

        public void setStatementLink(String statementLink) {
            this.statementLink = statementLink;
        }

        public String getBottomViewSwitch() {
            return BottomViewSwitch;
        }

        public void setBottomViewSwitch(String BottomViewSwitch) {
            this.BottomViewSwitch = BottomViewSwitch;
        }

        public String getXwyap() {
            return xwyap;
        }

        public void setXwyap(String xwyap) {
            this.xwyap = xwyap;
        }

        public String getLayap() {
            return layap;
        }

        public void setLayap(String layap) {
            this.layap = layap;
        }

        public String getYapurl() {
            return yapurl;
        }

        public void setYapurl(String yapurl) {
            this.yapurl = yapurl;
        }

        public String getYapurlxw() {
            return yapurlxw;
        }

        /**
         * This is the last setter of the record. Any new field added to DataBean needs its own
         * getter and setter pair like those above, since no method copies or maps fields in bulk.
         */
        public void setYapurlxw(String yapurlxw) {
            this.yapurlxw = yapurlxw;
        }


    }
}
