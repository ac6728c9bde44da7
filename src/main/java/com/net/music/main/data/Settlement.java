/*
 * Holds a settlement result: a total coin value and today's video count, a RewardTask for a reward
 * video ad, and a nested template of display settings. Every value is a string or an object, with
 * no conversion, so any numeric use must parse the strings first.
 */
package com.net.music.main.data;

public class Settlement {

    /**
     * Numeric-looking values stay as text and are null until set.
     */
    public String total_coin;
    public String today_video_num;
    /**
     * May be null; nothing here creates a default task.
     */
    public RewardTask reward_video_ad_task;
    public SettlementTemplate settlement_template;

    public RewardTask getReward_video_ad_task() {
        return reward_video_ad_task;
    }

    public SettlementTemplate getSettlement_template() {
        return settlement_template;
    }

    public String getToday_video_num() {
        return today_video_num;
    }

    public String getTotal_coin() {
        return total_coin;
    }

    public void setReward_video_ad_task(RewardTask reward_video_ad_task) {
        this.reward_video_ad_task = reward_video_ad_task;
    }

    public void setSettlement_template(SettlementTemplate settlement_template) {
        this.settlement_template = settlement_template;
    }

    public void setToday_video_num(String today_video_num) {
        this.today_video_num = today_video_num;
    }

    public void setTotal_coin(String total_coin) {
        this.total_coin = total_coin;
    }

    /**
     * Static nested class, so it can be created without a Settlement instance; all six fields are
     * strings, including reward_coin and count_time, and stay null until set.
     */
    public static class SettlementTemplate {

        public String template_id;
        public String ad_type;
        public String ad_video_download_button;
        public String reward_coin;
        public String count_time;
        public String reward_coin_txt;

        public String getAd_type() {
            return ad_type;
        }

        public String getAd_video_download_button() {
            return ad_video_download_button;
        }

        public String getCount_time() {
            return count_time;
        }

        public String getReward_coin() {
            return reward_coin;
        }

        public String getReward_coin_txt() {
            return reward_coin_txt;
        }

        public String getTemplate_id() {
            return template_id;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public void setAd_video_download_button(String ad_video_download_button) {
            this.ad_video_download_button = ad_video_download_button;
        }

        public void setCount_time(String count_time) {
            this.count_time = count_time;
        }

        public void setReward_coin(String reward_coin) {
            this.reward_coin = reward_coin;
        }

        public void setReward_coin_txt(String reward_coin_txt) {
            this.reward_coin_txt = reward_coin_txt;
        }

        public void setTemplate_id(String template_id) {
            this.template_id = template_id;
        }
    }
}
