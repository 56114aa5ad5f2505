// Stand-in for the OpenVPN engine: reads OpenVPN config text (options and <tag> blocks) into a VpnProfile.
package de.srvcovpn.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.srvcovpn.openvpn.VpnProfile;

public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    // Option name -> its lines in order, each line as its arguments (the name first).
    private final Map<String, List<List<String>>> options = new HashMap<>();
    // Tag -> the text between <tag> and </tag>.
    private final Map<String, String> blocks = new HashMap<>();

    public void parseConfig(String config) throws IOException, ConfigParseError {
        BufferedReader reader = new BufferedReader(new StringReader(config));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1);
                StringBuilder body = new StringBuilder();
                String inner;
                while (!(inner = readLine(reader, tag)).equals("</" + tag + ">")) {
                    body.append(inner).append('\n');
                }
                blocks.put(tag, body.toString());
                continue;
            }
            List<String> args = split(line);
            if (!args.isEmpty()) {
                options.computeIfAbsent(args.get(0), name -> new ArrayList<>()).add(args);
            }
        }
    }

    private static String readLine(BufferedReader reader, String tag) throws IOException, ConfigParseError {
        String line = reader.readLine();
        if (line == null) throw new ConfigParseError("Missing </" + tag + "> in config");
        return line.trim();
    }

    /** Splits one line at blanks; quotes keep blanks in an argument and a # or ; word starts a comment. */
    private static List<String> split(String line) throws ConfigParseError {
        List<String> args = new ArrayList<>();
        StringBuilder arg = null;
        char quote = 0;
        for (int i = 0; i < line.length(); i++) {
            char ch = line.charAt(i);
            if (quote != 0) {
                if (ch == quote) quote = 0;
                else if (ch == '\\' && quote == '"' && i + 1 < line.length()) arg.append(line.charAt(++i));
                else arg.append(ch);
            } else if (Character.isWhitespace(ch)) {
                if (arg != null) args.add(arg.toString());
                arg = null;
            } else if (arg == null && (ch == '#' || ch == ';')) {
                break;
            } else {
                if (arg == null) arg = new StringBuilder();
                if (ch == '"' || ch == '\'') quote = ch;
                else arg.append(ch);
            }
        }
        if (quote != 0) throw new ConfigParseError("Unterminated quote in: " + line);
        if (arg != null) args.add(arg.toString());
        return args;
    }

    /** Argument index of the option's line (its first line if first, else its last), or def. */
    private String option(String name, boolean first, int index, String def) {
        List<List<String>> lines = options.get(name);
        if (lines == null) return def;
        List<String> args = lines.get(first ? 0 : lines.size() - 1);
        return index < args.size() ? args.get(index) : def;
    }

    /** The option's <tag> block, else the file its line names. */
    private String inline(String name) {
        String block = blocks.get(name);
        return block != null ? block : option(name, false, 1, null);
    }

    /** The first remote line gives host, port and protocol; port and proto lines fill what it leaves out. */
    public VpnProfile convertProfile() throws ConfigParseError {
        String host = option("remote", true, 1, "");
        String port = option("remote", true, 2, option("port", false, 1, "1194"));
        String proto = option("remote", true, 3, option("proto", false, 1, "udp"));
        VpnProfile profile = new VpnProfile(host);
        profile.mServerName = host;
        try {
            int number = Integer.parseInt(port);
            if (number < 1 || number > 65535) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            throw new ConfigParseError("Bad port: " + port);
        }
        profile.mServerPort = port;
        if (proto.startsWith("udp")) profile.mUseUdp = true;
        else if (proto.startsWith("tcp")) profile.mUseUdp = false;
        else throw new ConfigParseError("Unknown protocol: " + proto);
        profile.mDevice = option("dev", false, 1, "tun");
        profile.mCa = inline("ca");
        profile.mCert = inline("cert");
        profile.mKey = inline("key");
        String credentials = blocks.get("auth-user-pass");
        profile.mAuthUserPass = options.containsKey("auth-user-pass") || credentials != null;
        if (credentials != null) {
            String[] lines = credentials.split("\n");
            profile.mUsername = lines[0];
            profile.mPassword = lines.length > 1 ? lines[1] : null;
        }
        return profile;
    }
}
