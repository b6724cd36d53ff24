package cz.garrolix.androidapi.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

import org.xbill.DNS.AAAARecord;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.ExtendedResolver;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.TextParseException;
import org.xbill.DNS.Type;

public class GoogleDns implements Dns {

    /**
     * Stays null until init runs on the first lookup.
     */
    private ExtendedResolver resolver;

    private synchronized void init() throws UnknownHostException {
        if (resolver == null) {
            resolver = new ExtendedResolver(new String[]{"8.8.8.8", "8.8.4.4"});
            // This changes the process-wide default for every dnsjava Lookup, not only the ones
            // made here.
            Lookup.setDefaultResolver(resolver);
        }
    }

    private Record[] lookupHostName(String hostname) throws UnknownHostException {
        try {
            Lookup lookup = new Lookup(hostname, Type.A);
            lookup.setResolver(resolver);
            // run returns null when the query yields no answer.
            Record[] ipv4Records = lookup.run();
            if (ipv4Records == null) {
                // Only TYPE_NOT_FOUND, meaning the name exists but has no A records, falls back to
                // AAAA; any other failure throws straight away.
                if (lookup.getResult() == Lookup.TYPE_NOT_FOUND) {
                    // Try to get IPv6
                    lookup = new Lookup(hostname, Type.AAAA);
                    lookup.setResolver(resolver);
                    Record[] ipv6Records = lookup.run();

                    if (ipv6Records != null) {
                        return ipv6Records;
                    }
                }
                throw new UnknownHostException("unknown host: " + hostname);
            }
            else if (ipv4Records != null) {
                lookup = new Lookup(hostname, Type.AAAA);
                lookup.setResolver(resolver);
                Record[] ipv6Records = lookup.run();
                if (ipv6Records != null) {
                    // With 2 A records and 1 AAAA record, the array holds 3 entries: the IPv4
                    // records at indexes 0 and 1 and the IPv6 record at index 2.
                    Record[] allRecords = new Record[ipv4Records.length + ipv6Records.length];
                    System.arraycopy(ipv4Records, 0, allRecords, 0, ipv4Records.length);
                    System.arraycopy(ipv6Records, 0, allRecords, ipv4Records.length, ipv6Records.length);
                    return allRecords;
                }
            }
            return ipv4Records;
        } catch (TextParseException e) {
            // Turns a malformed name into the exception type that Dns.lookup declares.
            throw new UnknownHostException("invalid name");
        }
    }

    /**
     * The records come from A or AAAA queries, so any record that is not an ARecord is cast to
     * AAAARecord.
     */
    private InetAddress getAddressFromRecord(Record record) {
        if (record instanceof ARecord) {
            return ((ARecord) record).getAddress();
        } else {
            return ((AAAARecord) record).getAddress();
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }

        // Must run before lookupHostName, which reads the resolver field.
        init();

        Record[] answers = lookupHostName(hostname);

        List<InetAddress> servers = new ArrayList<>(2);
        for (int i = 0; i < answers.length; i++) {
            servers.add(getAddressFromRecord(answers[i]));
        }
        return servers;
    }
}
