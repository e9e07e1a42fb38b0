// Stand-in for the app's HTTP backend (see README).
package stubserver;

class Contacts {
	static void register(StubServer s) {
	}
}
