package com.sun.j2ee.blueprints.shoppingcart;

import java.net.ServerSocket;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Starts the server once in this JVM through its start class, on a free port, and looks its homes
 * up as a remote client does: through the naming service over IIOP, with a client ORB of its own.
 */
final class RemoteClient {

    private static Hashtable<String, String> env;
    private static Context naming;

    static synchronized <T> T lookup(String name, Class<T> type) throws Exception {
        // Only the first call starts the server. The lock keeps it to one start.
        if (env == null) {
            int port;
            // Port 0 asks for a free port. The socket is closed so the server can bind that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Thread server = new Thread(() -> {
                try {
                    ShoppingCartServer.main(new String[] {String.valueOf(port)});
                } catch (Exception ex) {
                    throw new IllegalStateException(ex);
                }
            });
            // As a daemon, the thread stays blocked in orb.run without keeping the JVM alive after
            // the tests.
            server.setDaemon(true);
            server.start();
            env = new Hashtable<>();
            // This JNDI context reads the CosNaming service over IIOP.
            env.put(Context.INITIAL_CONTEXT_FACTORY, "org.glassfish.jndi.cosnaming.CNCtxFactory");
            env.put(Context.PROVIDER_URL, "iiop://127.0.0.1:" + port);
        }
        // Retries until the server has bound its homes: 101 tries with 200 ms between them, about
        // 20 s in all.
        for (int attempt = 0; ; attempt++) {
            try {
                if (naming == null) {
                    // The context is kept only once it was built. A failure here is retried.
                    naming = new InitialContext(env);
                }
                // A reference read over IIOP must be narrowed before the cast.
                return type.cast(PortableRemoteObject.narrow(naming.lookup(name), type));
            } catch (NamingException ex) {
                if (attempt == 100) {
                    throw ex;
                }
                Thread.sleep(200);
            }
        }
    }
}
