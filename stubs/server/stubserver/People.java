// Stand-in for the app's HTTP backend (see README).
package stubserver;

class People {
	static void register(StubServer s) {
	}
}
