/*
 * Small working stand-in for the smarttop address-selector library (com.smarttop.library), which
 * no package registry serves. One region level of its data: a city with its name and code.
 */
package com.smarttop.library.bean;

public class City {
    /** 名称 */
    public String name;
    /** 行政区划代码 */
    public String code;
}
