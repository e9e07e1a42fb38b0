// Stand-in for the app's HTTP backend (see README).
package stubserver;

class Recruit {
	static void register(StubServer s) {
	}
}
