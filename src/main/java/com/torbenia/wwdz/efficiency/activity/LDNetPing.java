/*
 * Resolves the host first, then runs the system ping with count packets and a 3-second reply wait,
 * collecting its standard output line by line.
 */
package com.torbenia.wwdz.efficiency.activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * 通过系统的 ping 命令诊断一个主机，结果为 ping 的输出，失败时为 "Unknown host" 或 "Timeout"
 */
public class LDNetPing {

    private final int count;

    public LDNetPing(int count) {
        this.count = count;
    }

    /**
     * @param isNeedL 是否只取统计行
     */
    public String exec(String host, boolean isNeedL) {
        try {
            // A name that cannot be resolved returns at once, without starting a process.
            InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            return "Unknown host";
        }
        StringBuilder result = new StringBuilder();
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", String.valueOf(count), "-W", "3", host});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // With isNeedL, only the packet-loss and min/avg/max summary lines are kept.
                if (!isNeedL || line.contains("packet") || line.contains("min/avg/max")) {
                    result.append(line).append("\n");
                }
            }
            reader.close();
            // A nonzero exit status appends Timeout after any output already read.
            if (process.waitFor() != 0) {
                result.append("Timeout");
            }
        } catch (Exception e) {
            // Failures to run the command or read its output also end in Timeout, followed by the
            // exception message.
            result.append("Timeout ").append(e.getMessage());
        }
        return result.toString();
    }
}
