/*
 * Part of the stand-in server (see StubServer): the services of one part of the app.
 */
package stubserver;

class ShipperServices {

    static void register(StubServer server) {
    }
}
