package com.elvavex.android.app;

/**
 * Labels of the app's pickers and fixed menus. Screens compare the picked label with these
 * entries by position, so the order of each array matters.
 */
public class CommData {

    /** Banks offered when entering a withdrawal account. */
    public static String[] titles = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行",
            "招商银行", "中国邮政储蓄银行", "中信银行", "浦发银行", "兴业银行", "民生银行", "光大银行", "平安银行"};

    /** Titles of the article lists: [0] news, [2] notices, [3] help, [4] customer service. */
    public static String[] titles2 = {"新闻资讯", "系统消息", "平台公告", "帮助中心", "联系客服"};

    /** Sex choices. */
    public static String[] titles4 = {"男", "女"};

    /** Operator level: [0] nothing chosen, [1] city level, [2] district level. */
    public static String[] titles5 = {"请选择", "市级运营商", "区级运营商"};

    /** Operator post: [0] nothing chosen, then the posts with their shares (20%, 10%, 10%, 3%). */
    public static String[] titles6 = {"请选择", "运营总监", "运营经理", "运营主管", "运营专员"};

    /** Gift sizes: [0] nothing chosen. */
    public static String[] titles7 = {"请选择", "S", "M", "L", "XL", "XXL"};

    /** Date filter: [0] today ("day"), [1] this month ("month"), [2] everything ("all"). */
    public static String[] titles8 = {"今日", "本月", "全部"};

    /** 算力 record kinds: share, consume, shop, unlimited, other. */
    public static String[] titles9 = {"分享奖励", "消费奖励", "商家奖励", "无限奖励", "其他"};

    /** Agent levels: town, district, city. */
    public static String[] titles10 = {"镇级代理", "区级代理", "市级代理"};

    /** Shop list order: by sales, by discount share, by distance. */
    public static String[] titlesScale = {"销量优先", "让利比例优先", "距离优先"};
}
