package com.rentatec.supervpnzn.core;

/**
 * 代理配置：全局模式开关和当前线路（由 LocalVpnService 从 ProxyUrl 解出）
 */
public class ProxyConfig {

    public static final ProxyConfig Instance = new ProxyConfig();

    //全局代理开关
    public boolean globalMode;

    //当前线路
    public String method;
    public String password;
    public String host;
    public int port;

    private ProxyConfig() {
    }
}
