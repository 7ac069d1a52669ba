/*
 * Part of the stand-in of the app's backend (stubs/server): the H5 pages the app opens in its
 * web view (https://api.fiction-host.example/app-fiction/<htmlurl>), as plain HTML.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only the keys put in the static block exist, each with fixed text; any other htmlurl gives null
 * from html, so none of the backend's own page content is served.
 */
class Pages {
    private static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    static {
        page("useragreement", "用户协议", "欢迎使用本应用。使用本应用即表示您同意遵守本协议。",
                "您应妥善保管账号；不得发布违法、侵权或骚扰他人的内容。", "付费章节一经购买不予退还。");
        page("privacy", "隐私政策", "我们仅收集提供服务所必需的信息，例如设备标识与手机号。",
                "您的信息不会出售给第三方；您可以在设置中注销账号。");
        page("member", "会员说明", "会员可享受付费章节折扣：VIP1 九折、VIP2 八折、VIP3 七折。",
                "会员等级由累计充值决定。");
        page("sign", "每日签到", "每日签到可领取推荐票与经验值。", "连续签到七天额外获得代币奖励。");
        page("experience", "经验值说明", "阅读、评论、发帖均可获得经验值。", "等级达到 Lv2 后可在社区发帖。");
        page("explain/fans", "粉丝值说明", "打赏、投月票、投推荐票都会增加您在本书的粉丝值。");
        page("explain/reward", "打赏说明", "打赏消耗书币，作者将获得相应收益。");
        page("explain/blade", "刀片说明", "每个催更刀片 100 书币，用来提醒作者加快更新。");
        page("explain/ticket", "月票说明", "每本作品每月最多可投 5 张月票。");
        page("explain/recommend", "推荐票说明", "推荐票每日发放，可投给喜欢的作品。");
        page("logout", "注销账号", "注销后账号信息与书币将无法找回。", "如需注销，请联系客服。");
        page("activity/newyear", "新春活动", "活动期间充值任意档位额外赠送代币。");
        page("activity/reading", "阅读挑战", "本周累计阅读满 300 分钟即可领取奖励。");
    }

    private static void page(String key, String title, String... paragraphs) {
        String[] v = new String[paragraphs.length + 1];
        v[0] = title;
        System.arraycopy(paragraphs, 0, v, 1, paragraphs.length);
        PAGES.put(key, v);
    }

    /** The page for an htmlurl (query and trailing slash ignored), or null when there is none. */
    static String html(String htmlurl) {
        String key = htmlurl;
        int q = key.indexOf('?');
        if (q >= 0) key = key.substring(0, q);
        while (key.endsWith("/")) key = key.substring(0, key.length() - 1);
        String[] v = PAGES.get(key);
        if (v == null) return null;
        StringBuilder body = new StringBuilder();
        for (int k = 1; k < v.length; k++) body.append("<p>").append(v[k]).append("</p>\n");
        return doc(v[0], body.toString());
    }

    static String notFound(String htmlurl) {
        return doc("页面不存在", "<p>没有这个页面：" + htmlurl.replace("<", "&lt;") + "</p>\n");
    }

    private static String doc(String title, String body) {
        return "<!DOCTYPE html>\n<html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;line-height:1.6;color:#333}h1{font-size:20px}</style>"
                + "</head><body><h1>" + title + "</h1>\n" + body + "</body></html>\n";
    }
}
