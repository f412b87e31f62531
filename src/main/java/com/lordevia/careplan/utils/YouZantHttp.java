/*
 * Holds the web addresses of a hosted shop's pages: homepage, full goods list, cart, coupons,
 * orders and the user's cards. They are public static and not final, so any code can read them or
 * reassign them at run time.
 */
package com.lordevia.careplan.utils;

public class YouZantHttp {

    public static String SHOP_URL = "https://h5.youzan.com/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS";  //有赞商城地址
    public static String ALL_SHOP_URL = "https://h5.youzan.com/v2/showcase/goods/allgoods?kdt_id=YOUR_KDT_ID";  //所有商品
    public static String SHOP_CART_URL = "https://h5.youzan.com/v2/trade/cart?kdt_id=YOUR_KDT_ID"; //购物车
    public static String SHOP_DISCOUNT_URL = "https://h5.youzan.com/v2/coupons?kdt_id=YOUR_KDT_ID"; //优惠券
    public static String SHOP_ORDER_URL = "https://h5.youzan.com/v2/orders/all?kdt_id=YOUR_KDT_ID";  //订单
    public static String SHOP_MYCARD_URL = "https://h5.youzan.com/v2/promocodes?kdt_id=YOUR_KDT_ID"; //我的卡券

}
