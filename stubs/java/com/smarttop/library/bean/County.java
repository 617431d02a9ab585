/*
 * Small working stand-in for the smarttop address-selector library (com.smarttop.library), which
 * no package registry serves. One region level of its data: a county (district) with its name
 * and code.
 */
package com.smarttop.library.bean;

public class County {
    /** 名称 */
    public String name;
    /** 行政区划代码 */
    public String code;
}
