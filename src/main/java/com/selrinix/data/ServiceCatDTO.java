package com.selrinix.data;

/**
 * 商家详情里的服务分类（ShopDetailDTO.cats），字段与 ServiceCat 相同。
 */
public class ServiceCatDTO extends ServiceCat {
}
