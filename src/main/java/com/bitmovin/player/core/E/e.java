/*
 * Wires the object graph of a media player into three nested scopes: a player scope (g), a
 * playlist scope (f) and a source scope (i), plus a further scope (d) that is created from a
 * playlist. The path starts at a(), which returns a b. b builds a g, g.a() hands out an e_2 that
 * builds an f for each PlaylistConfig, and f.a() hands out an h that builds an i for each source
 * id, bundle and live config. Each child keeps references to its parents and reads their provider
 * fields directly, so a parent must be fully constructed before any child. Most providers are
 * wrapped by DoubleCheck.provider, so each g, f, i or d instance creates such an object on its
 * first get() and reuses it for its own lifetime.
 */
package com.bitmovin.player.core.E;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.F.G;
import com.bitmovin.player.core.F.H;
import com.bitmovin.player.core.F.I;
import com.bitmovin.player.core.F.K;
import com.bitmovin.player.core.F.M;
import com.bitmovin.player.core.F.O;
import com.bitmovin.player.core.F.P;
import com.bitmovin.player.core.F.S;
import com.bitmovin.player.core.F.W;
import com.bitmovin.player.core.F.X;
import com.bitmovin.player.core.F.Y;
import com.bitmovin.player.core.F.a0;
import com.bitmovin.player.core.F.b0;
import com.bitmovin.player.core.F.e0;
import com.bitmovin.player.core.F.f0;
import com.bitmovin.player.core.F.g0;
import com.bitmovin.player.core.F.h0;
import com.bitmovin.player.core.F.j0;
import com.bitmovin.player.core.F.k0;
import com.bitmovin.player.core.F.m0;
import com.bitmovin.player.core.F.r;
import com.bitmovin.player.core.F.s0;
import com.bitmovin.player.core.F.t0;
import com.bitmovin.player.core.F.v0;
import com.bitmovin.player.core.F.x0;
import com.bitmovin.player.core.X.z;
import com.bitmovin.player.core.ads.U;
import com.bitmovin.player.core.ads.u;
import com.bitmovin.player.core.ads.y;
import com.bitmovin.player.core.ads2.A;
import com.bitmovin.player.core.ads2.C;
import com.bitmovin.player.core.ads2.s;
import com.bitmovin.player.core.ads2.w;
import com.bitmovin.player.core.ima.J;
import com.bitmovin.player.core.ima.L;
import com.bitmovin.player.core.m.t;
import com.bitmovin.player.core.m0.B;
import com.bitmovin.player.core.playback.F;
import com.bitmovin.player.core.playback.N;
import com.bitmovin.player.core.playback.Q;
import com.bitmovin.player.core.playback.V;
import com.bitmovin.player.core.playback.Z;
import com.bitmovin.player.core.playback.c0;
import com.bitmovin.player.core.playback.p0;
import com.bitmovin.player.core.playback2.E;
import com.bitmovin.player.core.playback2.v;
import com.bitmovin.player.core.playback2.x;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

// Dagger component for the player with its nested playlist and source scopes.
public abstract class e {
    /**
     * Returns a new, stateless b on every call; every player graph in this component starts from
     * here.
     */
    public static n.a a() {
        return new b();
    }

    /**
     * Builds one player scope per call, so two players never share a module object or any
     * DoubleCheck-cached object.
     */
    private static final class b implements n.a {
        @Override
        public n a(Context androidContextParam, PlayerConfig playbackConfigParam, F licenseKeyParam,
                com.bitmovin.player.core.J.n serviceRegistryParam) {
            // All four inputs are checked before anything is wired, so a null argument fails here
            // with a NullPointerException rather than later inside some provider's get().
            Preconditions.checkNotNull(androidContextParam);
            Preconditions.checkNotNull(playbackConfigParam);
            Preconditions.checkNotNull(licenseKeyParam);
            Preconditions.checkNotNull(serviceRegistryParam);
            // A fresh F.d module and a fresh G module are made for each player; F.d is read in
            // g.a() and g.c(), and G only in g.b() for T, U and V_2.
            return new g(new com.bitmovin.player.core.F.d(), new G(), androidContextParam, playbackConfigParam,
                    licenseKeyParam, serviceRegistryParam);
        }
    }

    // Player-level scope; its providers are set up in a(), b() and c() in that order.
    private static final class g implements n {
        /**
         * Each provider field stays null until a(), b() or c() assigns it; the playlist, source
         * and d scopes read many of these fields directly through their reference to this g.
         */
        Provider A;
        Provider B;
        Provider C;
        Provider D;
        Provider E;
        Provider F;
        Provider G;
        Provider H_2;
        Provider I_2;
        Provider J_2;
        Provider K;
        Provider L;
        Provider M;
        Provider N;
        Provider O;
        Provider P;
        Provider Q;
        Provider R;
        Provider S;
        Provider T;
        Provider U;
        Provider V_2;
        Provider W;
        Provider X;
        Provider Y;
        Provider Z;
        Provider a0;
        Provider b_4;
        Provider b0;
        Provider c_3;
        Provider c0;
        Provider d_3;
        Provider d0;
        Provider e_3;
        Provider e0;
        Provider f_3;
        Provider f0;
        Provider g_3;
        Provider g0;
        Provider h_2;
        Provider h0;
        Provider i;
        Provider j_2;
        Provider k_3;
        Provider l_2;
        Provider m_2;
        Provider n_2;
        Provider o;
        Provider p_2;
        Provider q_2;
        Provider r_2;
        Provider s;
        Provider t_2;
        Provider u;
        Provider v;
        Provider w;
        Provider x;
        Provider y_2;
        Provider z;
        /**
         * Self-reference that a() hands to each e_2, so every playlist scope it builds points back
         * to this player scope.
         */
        private final g a = this;

        g(com.bitmovin.player.core.F.d androidResourceProviderParam, G coreModuleParam,
                Context androidContextParam, PlayerConfig playbackConfigParam, F licenseHolderParam,
                com.bitmovin.player.core.J.n serviceRegistryParam) {
            // The three stages must run in this order: b() passes c_3, i, o, f_3, u, v, x, y_2 and
            // z from a() into C, and c() passes X, C and Y from b() into Z. Swapping them would
            // hand null providers to the factory methods.
            a(androidResourceProviderParam, coreModuleParam, androidContextParam, playbackConfigParam,
                    licenseHolderParam, serviceRegistryParam);
            b(androidResourceProviderParam, coreModuleParam, androidContextParam, playbackConfigParam,
                    licenseHolderParam, serviceRegistryParam);
            c(androidResourceProviderParam, coreModuleParam, androidContextParam, playbackConfigParam,
                    licenseHolderParam, serviceRegistryParam);
        }

        /**
         * Second stage; it may read only fields that a() has already set, plus those assigned
         * earlier in this method.
         */
        private void b(com.bitmovin.player.core.F.d androidResourceProviderParam, G coreModuleParam,
                Context androidContextParam, PlayerConfig playbackConfigParam, F licenseHolderParam,
                com.bitmovin.player.core.J.n serviceRegistryParam) {
            // A is assigned first because C, two lines down, takes it as an argument.
            A = DoubleCheck.provider(com.bitmovin.player.core.N.b.a());
            // The service registry is wrapped as an instance provider that returns the object it
            // was given. The chained assignment stores it in B and casts it to Factory for C's
            // last parameter.
            Factory factory = (Factory) (B = InstanceFactory.create(serviceRegistryParam));
            // C gathers the most inputs of this stage and is read by many providers in the
            // playlist and source scopes (a.C). Through DoubleCheck, one object is shared by all
            // of them for this player.
            C = DoubleCheck.provider(com.bitmovin.player.core.J.k.a(c_3, i, o, f_3, u, v, x, y_2, z, A, factory));
            Provider provider = D = DoubleCheck.provider(com.bitmovin.player.core.z.f.a());
            E = DoubleCheck.provider(com.bitmovin.player.core.z.c.a(f_3, j_2, provider));
            F = DoubleCheck.provider(V.a(o, i, f_3, C));
            G = DoubleCheck.provider(com.bitmovin.player.core.G.l.a());
            H_2 = DoubleCheck.provider(com.bitmovin.player.core.O0.d.a(c_3, f_3));
            // The inner assignment runs first, so I_2 is set before J_2 wraps it. K on the next
            // line takes both H_2 and J_2, and the playlist scope's M_2 reads H_2 and J_2 again.
            Provider scopedProvider = J_2 = DoubleCheck.provider(com.bitmovin.player.core.M0.j.a(I_2 = DoubleCheck.provider(x0.a())));
            K = DoubleCheck.provider(com.bitmovin.player.core.M0.e.a(f_3, H_2, scopedProvider));
            L = DoubleCheck.provider(com.bitmovin.player.core.H0.f.a(f_3));
            M = DoubleCheck.provider(com.bitmovin.player.core.l0.c.a(f_3));
            N = DoubleCheck.provider(com.bitmovin.player.core.F.j.a());
            // O is consumed only by P on the next line. P itself is also read by the d scope
            // (a.P).
            Provider cachedProvider = O = DoubleCheck.provider(y.a(f_3));
            P = DoubleCheck.provider(com.bitmovin.player.core.F.l.a(c_3, b_4, i, cachedProvider));
            Q = DoubleCheck.provider(com.bitmovin.player.core.F.k.a(b_4));
            // R feeds S here and is also read by the playlist scope's v0 provider (a.R).
            Provider sharedProvider = R = DoubleCheck.provider(J.a());
            S = DoubleCheck.provider(com.bitmovin.player.core.F.n.a(c_3, f_3, Q, sharedProvider, b_4));
            // T, U and V_2 come from the core module; DoubleCheck makes each module method run at
            // most once per player.
            T = DoubleCheck.provider(com.bitmovin.player.core.F.J.a(coreModuleParam));
            U = DoubleCheck.provider(I.a(coreModuleParam));
            V_2 = DoubleCheck.provider(H.a(coreModuleParam));
            Provider singletonProvider = W = DoubleCheck.provider(com.bitmovin.player.core.O.l.a());
            X = DoubleCheck.provider(com.bitmovin.player.core.G.g.a(G, c_3, j_2, f_3, singletonProvider));
            Y = DoubleCheck.provider(com.bitmovin.player.core.J0.q.a());
        }

        /**
         * Third stage; it reads providers from both earlier stages and builds a0, the root that
         * getPlayer() returns.
         */
        private void c(com.bitmovin.player.core.F.d androidResourceProviderParam, G coreModuleParam,
                Context androidContextParam, PlayerConfig playbackConfigParam, F licenseHolderParam,
                com.bitmovin.player.core.J.n serviceRegistryParam) {
            // Z is built just before a0 because a0 takes it as an argument.
            Provider provider = Z = DoubleCheck.provider(com.bitmovin.player.core.H.c.a(o, f_3, X, C, Y));
            // Only the provider graph is wired here; no object is created until the first
            // getPlayer() call pulls a0 and, through it, each provider it depends on.
            a0 = DoubleCheck.provider(com.bitmovin.player.core.a.d.a(b_4, e_3, f_3, i, j_2, m_2, r_2, s, C, E, F, G, K,
                    L, M, N, P, S, T, U, V_2, provider, n_2));
            // b0, c0, d0, e0, f0, g0 and h0 are not inputs of a0. The child scopes read them
            // instead: b0, c0, d0 and e0 in f, and c0, f0, g0 and h0 in i.
            b0 = DoubleCheck.provider(com.bitmovin.player.core.J0.l.a());
            c0 = DoubleCheck.provider(com.bitmovin.player.core.J0.g.a(c_3));
            d0 = DoubleCheck.provider(com.bitmovin.player.core.p.e.a(l_2));
            // e0 and g0 both use the resource module created in b.a() together with the wrapped
            // Context in c_3.
            e0 = DoubleCheck.provider(com.bitmovin.player.core.F.h.a(androidResourceProviderParam, c_3));
            f0 = DoubleCheck.provider(com.bitmovin.player.core.g0.l.a(c_3, b_4, z));
            g0 = DoubleCheck.provider(com.bitmovin.player.core.F.e.a(androidResourceProviderParam, c_3));
            h0 = DoubleCheck.provider(com.bitmovin.player.core.Z.g.a(E));
        }

        /**
         * The first call creates the player through a0's factory; every later call returns that
         * same object, because a0 is DoubleCheck-wrapped. The cast is needed because the fields
         * are raw Provider.
         */
        @Override
        public Player getPlayer() {
            return (Player) a0.get();
        }

        /**
         * First stage; it wraps the config, context and license inputs and builds only providers
         * whose inputs are those wrappers or other providers set in this method.
         */
        private void a(com.bitmovin.player.core.F.d androidResourceProviderParam, G coreModuleParam,
                Context androidContextParam, PlayerConfig playbackConfigParam, F licenseHolderParam,
                com.bitmovin.player.core.J.n serviceRegistryParam) {
            // b_4 wraps the PlayerConfig; the playlist, source and d scopes all read it as a.b_4.
            b_4 = InstanceFactory.create(playbackConfigParam);
            // Java evaluates the innermost argument first, so c_3 is set, then d_3, then e_3, and
            // only then f_3. Each factory therefore receives a provider that is already assigned,
            // and f_3 is the provider read most across all scopes.
            f_3 = DoubleCheck.provider(com.bitmovin.player.core.I.g.a(e_3 = DoubleCheck.provider(com.bitmovin.player.core.F.f.a(androidResourceProviderParam,
                    d_3 = DoubleCheck.provider(com.bitmovin.player.core.F.g.a(androidResourceProviderParam, c_3 = InstanceFactory.create(androidContextParam)))))));
            g_3 = DoubleCheck.provider(com.bitmovin.player.core.t.k.a());
            // h_2 is used only as an input to i, passed through the local variable.
            Provider provider = h_2 = DoubleCheck.provider(m0.a(b_4));
            i = DoubleCheck.provider(com.bitmovin.player.core.t.e.a(g_3, provider));
            j_2 = DoubleCheck.provider(com.bitmovin.player.core.p.c.a(c_3, b_4));
            // k_3 and then l_2 are assigned inside the argument list before m_2's factory runs.
            // l_2 is also read by c() and by the playlist's j_2.
            m_2 = DoubleCheck.provider(com.bitmovin.player.core.C.d.a(l_2 = DoubleCheck.provider(com.bitmovin.player.core.C.b.a(k_3 = DoubleCheck.provider(com.bitmovin.player.core.C.j.a(c_3)))),
                    f_3));
            // n_2 is set before o wraps it; a0 in c() takes n_2 directly as well.
            o = DoubleCheck.provider(com.bitmovin.player.core.F.q.a(n_2 = DoubleCheck.provider(r.a())));
            // p_2 wraps the license holder; the playlist scope's O_2 reads it again as a.p_2.
            p_2 = InstanceFactory.create(licenseHolderParam);
            Provider scopedProvider = q_2 = DoubleCheck.provider(com.bitmovin.player.core.p.h.a(o));
            // r_2 must follow j_2, m_2, p_2 and q_2, because its factory takes each of them.
            r_2 = DoubleCheck.provider(com.bitmovin.player.core.s.b.a(o, f_3, p_2, j_2, m_2, scopedProvider));
            s = DoubleCheck.provider(t.a(i));
            Provider cachedProvider = t_2 = DoubleCheck.provider(com.bitmovin.player.core.f0.e.a(b_4));
            u = DoubleCheck.provider(com.bitmovin.player.core.f0.g.a(c_3, cachedProvider, b_4));
            v = DoubleCheck.provider(com.bitmovin.player.core.J.c.a());
            // w is assigned inside the argument list, so x wraps a provider that is already set;
            // y_2 on the next line consumes x.
            Provider sharedProvider = x = DoubleCheck.provider(com.bitmovin.player.core.K.b.a(w = DoubleCheck.provider(com.bitmovin.player.core.K.d.a())));
            y_2 = DoubleCheck.provider(com.bitmovin.player.core.J.m.a(o, sharedProvider, m_2));
            // z is the last provider of this stage, yet C and f0 in later stages and the
            // playlist's p0_2 all read it.
            z = DoubleCheck.provider(com.bitmovin.player.core.F.p.a(c_3, b_4));
        }

        /**
         * Returns a new e_2 on every call, each bound to this same player scope, so any number of
         * playlist scopes can be built per player.
         */
        @Override
        public j.a a() {
            return new e_2(a);
        }
    }

    // Playlist-level scope, nested in the player scope held in a.
    private static final class f implements j {
        /**
         * Provider fields stay null until stages a() to d() run; the source and d scopes read
         * several of them directly, among them e_3, g_3, k_3, z, y0, z0, A0, C0, F_2, q_2 and Z_2.
         */
        Provider A_2;
        Provider A0;
        Provider B_2;
        Provider B0;
        Provider C_3;
        Provider C0;
        Provider D;
        Provider E_2;
        Provider F_2;
        Provider G_2;
        Provider H;
        Provider I_2;
        Provider J;
        Provider K;
        Provider L_2;
        Provider M_2;
        Provider N_2;
        Provider O_2;
        Provider P_2;
        Provider Q_3;
        Provider R;
        Provider S_2;
        Provider T_2;
        Provider U;
        Provider V;
        Provider W;
        Provider X;
        Provider Y;
        Provider Z_2;
        Provider a0;
        Provider b0;
        Provider c_3;
        Provider c0;
        Provider d_3;
        Provider d0;
        Provider e_3;
        Provider e0;
        Provider f_3;
        Provider f0;
        Provider g_3;
        Provider g0;
        Provider h_2;
        Provider h0;
        Provider i_2;
        Provider i0;
        Provider j_2;
        Provider j0_2;
        Provider k_3;
        Provider k0_2;
        Provider l_2;
        Provider l0;
        Provider m;
        Provider m0;
        Provider n;
        Provider n0;
        Provider o_2;
        Provider o0;
        Provider p_2;
        Provider p0_2;
        Provider q_2;
        Provider q0;
        Provider r_2;
        Provider r0;
        Provider s_2;
        Provider s0;
        Provider t;
        Provider t0;
        Provider u_3;
        Provider u0;
        Provider v_2;
        Provider v0;
        Provider w_2;
        Provider w0;
        Provider x_2;
        Provider x0;
        Provider y_2;
        Provider y0;
        Provider z;
        Provider z0;
        /**
         * Self-reference passed to h and c, so the source and d scopes they build can read this
         * playlist's providers.
         */
        private final f b_4 = this;
        /**
         * Parent player scope, from which the stages read many providers such as a.f_3, a.C and
         * a.b_4.
         */
        private final g a;

        f(g playerCoreComponentParam, K playlistModuleParam, PlaylistConfig configParam) {
            // The parent must be stored first, because a() dereferences a at once; moving this
            // down would throw a NullPointerException.
            a = playerCoreComponentParam;
            // Stage order matters: b() reads A_2, k_3, g_3 and p_2 from a(), and c() reads Z_2,
            // T_2, C_3 and others from b(). d() reads nothing from this component.
            a(playlistModuleParam, configParam);
            b(playlistModuleParam, configParam);
            c(playlistModuleParam, configParam);
            d(playlistModuleParam, configParam);
        }

        /**
         * Third stage; it builds l0, which c() exposes, and y0, which the d scope reads.
         */
        private void c(K playlistModuleParam, PlaylistConfig configParam) {
            // Z_2 comes from b(), which is one reason b() must run before this stage.
            a0 = DoubleCheck.provider(com.bitmovin.player.core.m.h.a(this.k_3, this.e_3, a.v, Z_2));
            b0 = DoubleCheck.provider(com.bitmovin.player.core.v0.e.a(this.k_3, this.e_3, a.f_3, this.g_3, a.C, a.y_2));
            c0 = DoubleCheck.provider(com.bitmovin.player.core.X.b.a(this.e_3, this.g_3, a.C));
            d0 = DoubleCheck.provider(B.a(this.k_3, this.e_3, this.g_3, a.f_3, a.C));
            e0 = DoubleCheck.provider(com.bitmovin.player.core.p0.j.a(this.e_3, this.k_3, w_2));
            Provider provider = f0 = DoubleCheck.provider(p0.a(s_2, a.b_4));
            g0 = DoubleCheck.provider(Q.a(this.e_3, this.g_3, this.k_3, s_2, l_2, this.p_2, provider));
            // h0, i0, j0_2 and k0_2 are made from the playlist module without
            // DoubleCheck.provider, so this component adds no caching of its own around them.
            h0 = P.a(playlistModuleParam);
            i0 = M.a(playlistModuleParam);
            j0_2 = S.a(playlistModuleParam);
            // The chained assignment keeps the typed F.Q reference needed for the last parameter
            // of l0's factory.
            com.bitmovin.player.core.F.Q moduleFactory = (com.bitmovin.player.core.F.Q) (k0_2 = com.bitmovin.player.core.F.Q.a(playlistModuleParam));
            // l0 draws on providers from all earlier stages of this scope and from the player
            // scope (a.f_3, a.U); its object is created only on the first call to c().
            l0 = DoubleCheck.provider(com.bitmovin.player.core.p.l.a(this.c_3, this.e_3, a.f_3, f_3, this.g_3, j_2, N_2, O_2,
                    P_2, Q_3, U, V, X, Y, a0, b0, c0, d0, e0, T_2, g0, a.U, W, h0, i0, j0_2, moduleFactory));
            m0 = DoubleCheck.provider(com.bitmovin.player.core.j.c.a(a.f_3, this.p_2, q_2, this.e_3, this.k_3, v_2,
                    a.e_3, a.b_4));
            // Two more inputs are produced inline from the core.c package's factories and are not
            // stored in any field of this component.
            n0 = DoubleCheck.provider(A.a(this.e_3, a.f_3, q_2, v_2, com.bitmovin.player.core.c.y.a(),
                    com.bitmovin.player.core.c.G.a()));
            // The chain o0, then p0_2, then q0 must keep this order; q0 also needs n0 from above
            // and C_3 from b().
            Provider scopedProvider = o0 = DoubleCheck.provider(s.a(z, a.f_3));
            Provider cachedProvider = p0_2 = DoubleCheck.provider(C.a(scopedProvider, a.z, a.b_4));
            q0 = DoubleCheck.provider(w.a(this.k_3, this.p_2, a.f_3, n0, this.e_3, C_3, z, a.b_4, cachedProvider));
            // r0 is shared by s0 and v0, so it must be assigned before both.
            Provider sharedProvider = r0 = DoubleCheck.provider(com.bitmovin.player.core.g.l.a(this.k_3));
            s0 = DoubleCheck.provider(com.bitmovin.player.core.g.h.a(this.k_3, a.f_3, sharedProvider));
            t0 = DoubleCheck.provider(com.bitmovin.player.core.g.o.a());
            Provider singletonProvider = u0 = DoubleCheck.provider(L.a(this.e_3, this.k_3, a.b_4));
            v0 = DoubleCheck.provider(com.bitmovin.player.core.g.q.a(a.R, this.k_3, this.e_3, a.f_3, a.m_2, a.b_4,
                    com.bitmovin.player.core.playback.Q, this.p_2, q_2, v_2, com.bitmovin.player.core.playback.N, r0, s0, t0, singletonProvider, com.bitmovin.player.core.factory.S));
            // w0 needs f0 from the player scope's c(); x0 then wraps it.
            Provider lazyProvider = w0 = DoubleCheck.provider(com.bitmovin.player.core.h.d.a(a.f0, a.f_3));
            Provider memoizedProvider = x0 = DoubleCheck.provider(com.bitmovin.player.core.h.b.a(this.k_3, this.p_2, a.f_3,
                    lazyProvider));
            // y0 combines m0, q0, v0 and x0, and the d scope reads it as b.y0. A d can only be
            // made through E_2's get() after this constructor has returned, so y0 is always set by
            // then.
            y0 = DoubleCheck.provider(com.bitmovin.player.core.ads.F.a(a.f_3, m0, q0, v0, memoizedProvider));
        }

        /**
         * Fourth stage; z0, A0, B0 and C0 are not read inside this component, only by the source
         * scope as b_4.z0, b_4.A0 and b_4.C0.
         */
        private void d(K playlistModuleParam, PlaylistConfig configParam) {
            // z0 comes from the playlist module without DoubleCheck.provider, so this component
            // adds no caching around it.
            z0 = com.bitmovin.player.core.F.L.a(playlistModuleParam);
            A0 = DoubleCheck.provider(com.bitmovin.player.core.J0.j.a());
            // B0 is assigned inside the argument list and feeds only C0.
            C0 = DoubleCheck.provider(com.bitmovin.player.core.r0.d.a(B0 = DoubleCheck.provider(com.bitmovin.player.core.q0.b.a())));
        }

        /**
         * First stage; it wraps the PlaylistConfig and builds the chain that most of the later
         * providers depend on.
         */
        private void a(K playlistModuleParam, PlaylistConfig configParam) {
            // c_3 wraps the PlaylistConfig and is cast to Factory to fit the parameter type of
            // k0.a; f_3 and l0 read it too.
            Factory configFactory = (Factory) (c_3 = InstanceFactory.create(configParam));
            // The chain d_3, then e_3 (the local scopedProvider), then f_3, then g_3 must keep
            // this order; e_3 and g_3 are the providers this scope and the source scope read most.
            Provider provider = d_3 = DoubleCheck.provider(k0.a(a.b_4, configFactory));
            Provider scopedProvider = this.e_3 = DoubleCheck.provider(com.bitmovin.player.core.t.c.a(a.i, provider));
            // f_3 is also the provider whose object b() returns.
            Provider cachedProvider = f_3 = DoubleCheck.provider(com.bitmovin.player.core.p.s.a(a.f_3, scopedProvider, c_3,
                    a.b_4));
            Provider sharedProvider = g_3 = DoubleCheck.provider(com.bitmovin.player.core.p.p.a(this.e_3, cachedProvider));
            h_2 = DoubleCheck.provider(com.bitmovin.player.core.f0.k.a(a.i, sharedProvider));
            Provider singletonProvider = i_2 = DoubleCheck.provider(com.bitmovin.player.core.f0.i.a(g_3));
            // j_2 mixes this stage's g_3, h_2 and i_2 with the player's f_3, b_4, u, t_2, C and
            // l_2.
            j_2 = DoubleCheck.provider(N.a(a.f_3, a.b_4, g_3, a.u, h_2, a.t_2, singletonProvider, a.C, a.l_2));
            // k_3 is built from the player's o and is read by many providers here and in the
            // source and d scopes.
            Provider lazyProvider = this.k_3 = DoubleCheck.provider(com.bitmovin.player.core.o.b.a(a.o));
            // l_2 reads the player's b0, which g.c() sets; the player scope is always complete
            // before any f is built.
            l_2 = DoubleCheck.provider(com.bitmovin.player.core.y.b.a(this.e_3, a.C, a.b0, lazyProvider, a.b_4, g_3));
            n = DoubleCheck.provider(com.bitmovin.player.core.y.f.a(m = DoubleCheck.provider(com.bitmovin.player.core.m.b.a(g_3))));
            Provider memoizedProvider = o_2 = DoubleCheck.provider(com.bitmovin.player.core.y.d.a(a.C));
            p_2 = DoubleCheck.provider(com.bitmovin.player.core.y.k.a(this.k_3, this.e_3, a.f_3, a.j_2, a.C, l_2, n,
                    memoizedProvider, g_3));
            q_2 = DoubleCheck.provider(v.a(this.e_3, g_3, a.C));
            r_2 = DoubleCheck.provider(com.bitmovin.player.core.y.N.a(this.k_3, this.e_3, a.b_4, a.f_3));
            s_2 = DoubleCheck.provider(com.bitmovin.player.core.playback.T.a(this.e_3, g_3, p_2));
            Provider storedProvider = t = DoubleCheck.provider(x.a(this.e_3));
            // u_3 is assigned inside the argument list and takes s_2 and t, so the two lines above
            // must run first; v_2 then wraps u_3 together with p_2.
            v_2 = DoubleCheck.provider(j0.a(u_3 = DoubleCheck.provider(com.bitmovin.player.core.p.I.a(this.k_3, this.e_3,
                    a.f_3, a.j_2, a.C, g_3, s_2, storedProvider)), p_2));
            w_2 = DoubleCheck.provider(com.bitmovin.player.core.p0.f.a(this.e_3, a.f_3, a.C));
            x_2 = DoubleCheck.provider(com.bitmovin.player.core.u0.d.a(a.f_3, a.c0, g_3, a.j_2, a.C, a.u, a.e_3));
            y_2 = DoubleCheck.provider(com.bitmovin.player.core.o0.g.a(a.f_3, g_3, a.j_2, a.C, a.u, a.e_3));
            // z takes no inputs, but D, F_2, o0 and q0 read it, and so does the d scope (b.z).
            z = DoubleCheck.provider(com.bitmovin.player.core.k.i.a());
            // A_2 depends on the player's config and feeds B_2 at the start of b().
            A_2 = DoubleCheck.provider(com.bitmovin.player.core.F.c.a(a.b_4));
        }

        /**
         * Second stage; it reads providers from a() and builds Z_2, which c() needs.
         */
        private void b(K playlistModuleParam, PlaylistConfig configParam) {
            // B_2 is assigned first, inside the argument list, then wrapped into C_3; D takes C_3,
            // and q0 in c() reads it as well.
            Provider provider = C_3 = DoubleCheck.provider(com.bitmovin.player.core.F.b.a(B_2 = DoubleCheck.provider(com.bitmovin.player.core.d.c.a(A_2))));
            D = DoubleCheck.provider(com.bitmovin.player.core.e.c.a(this.k_3, provider, z));
            // Hands out a new c for every request.
            Provider componentFactoryProvider = E_2 = new Provider() {
                @Override
                public com.bitmovin.player.core.E.h.a get() {
                    return new c(f.this.a, f.this.b_4);
                }
            };
            // F_2 receives E_2 itself rather than one result, so F_2's object can request d scopes
            // whenever it needs them, each with its own cached providers. The source scope also
            // reads F_2 (r0).
            Provider scopedProvider = F_2 = DoubleCheck.provider(com.bitmovin.player.core.b.I.a(a.f_3, a.b_4, com.bitmovin.player.core.playback.N, z, D,
                    componentFactoryProvider, com.bitmovin.player.core.factory.S));
            G_2 = DoubleCheck.provider(u.a(this.k_3, this.e_3, scopedProvider));
            H = DoubleCheck.provider(com.bitmovin.player.core.u0.l.a(a.y_2, a.b0));
            Provider cachedProvider = I_2 = DoubleCheck.provider(com.bitmovin.player.core.p.v.a(this.k_3, a.C, a.f_3, this.g_3,
                    o_2));
            J = DoubleCheck.provider(com.bitmovin.player.core.q.c.a(this.g_3, a.m_2, a.C, cachedProvider, a.d0));
            K = DoubleCheck.provider(com.bitmovin.player.core.N.d.a(a.b_4, this.e_3, a.d0, this.g_3, a.A));
            L_2 = DoubleCheck.provider(com.bitmovin.player.core.l0.f.a(p_2));
            // M_2 reuses the player's H_2 and J_2, so whatever those create is shared across all
            // playlists of one player.
            Provider sharedProvider = M_2 = DoubleCheck.provider(com.bitmovin.player.core.M0.b.a(a.f_3, this.g_3, a.H_2,
                    com.bitmovin.player.core.factory.K, a.J_2));
            // N_2 gathers most of the providers built so far in both stages plus the player's f_3,
            // j_2, u and C, which is why it comes this late in b().
            N_2 = DoubleCheck.provider(com.bitmovin.player.core.playback.L.a(this.e_3, a.f_3, a.j_2, p_2, q_2, r_2, v_2, w_2, x_2,
                    y_2, F_2, G_2, H, J, K, L_2, sharedProvider, com.bitmovin.player.core.factory.K, a.u, a.C));
            O_2 = DoubleCheck.provider(com.bitmovin.player.core.r.c.a(this.k_3, this.e_3, a.f_3, a.p_2, a.j_2, a.e0, a.q_2,
                    a.b0));
            P_2 = DoubleCheck.provider(com.bitmovin.player.core.H0.d.a(this.e_3, a.C, a.f_3, this.g_3));
            Q_3 = DoubleCheck.provider(com.bitmovin.player.core.playback.A.a(this.e_3, a.f_3, a.C));
            // R comes from the playlist module without DoubleCheck.provider; U and X both take it
            // as an input.
            R = com.bitmovin.player.core.F.N.a(playlistModuleParam);
            // The chained assignment keeps the typed O reference that T_2's factory needs.
            O moduleFactory = (O) (S_2 = O.a(playlistModuleParam));
            Provider singletonProvider = T_2 = DoubleCheck.provider(com.bitmovin.player.core.y.h.a(this.k_3, this.e_3, q_2, moduleFactory));
            U = DoubleCheck.provider(Z.a(this.k_3, this.e_3, a.f_3, v_2, R, singletonProvider));
            V = DoubleCheck.provider(E.a(this.k_3, this.e_3, a.f_3, this.g_3, a.C, T_2));
            // The same pattern gives X a typed F.T reference; W itself is passed to l0 in c().
            com.bitmovin.player.core.F.T otherModuleFactory = (com.bitmovin.player.core.F.T) (W = com.bitmovin.player.core.F.T.a(playlistModuleParam));
            X = DoubleCheck.provider(com.bitmovin.player.core.H0.b.a(this.e_3, f_3, this.g_3, a.f_3, j_2, otherModuleFactory, v_2, R));
            Y = DoubleCheck.provider(com.bitmovin.player.core.m.r.a(this.g_3, a.s));
            // Z_2 is read by a0 in c() and by the source scope's w and y providers.
            Z_2 = DoubleCheck.provider(com.bitmovin.player.core.o.g.a(a.C, com.bitmovin.player.core.factory.Y));
        }

        /**
         * The first call creates l0's object and, through it, its dependencies; later calls return
         * the same object.
         */
        @Override
        public c0 c() {
            return (c0) l0.get();
        }

        /**
         * Each call returns a new h bound to this playlist and its player, so every source scope
         * made through it shares both parents.
         */
        @Override
        public q.a a() {
            return new h(a, b_4);
        }

        /**
         * Returns the single object held by f_3, which X and l0 also consume, so every caller sees
         * the same instance.
         */
        @Override
        public com.bitmovin.player.core.p.m0 b() {
            return (com.bitmovin.player.core.p.m0) f_3.get();
        }
    }

    // Source-level scope, nested in the playlist scope held in b_4.
    private static final class i implements q {
        /**
         * Provider fields stay null until stages a() to c() run; u0 is the root whose object a()
         * returns.
         */
        Provider A;
        Provider B;
        Provider C;
        Provider D;
        Provider E;
        Provider F_2;
        Provider G;
        Provider H;
        Provider I;
        Provider J;
        Provider K_2;
        Provider L;
        Provider M;
        Provider N;
        Provider O;
        Provider P;
        Provider Q;
        Provider R;
        Provider S;
        Provider T;
        Provider U;
        Provider V;
        Provider W;
        Provider X;
        Provider Y;
        Provider Z;
        Provider a0;
        Provider b0;
        Provider c0;
        Provider d_3;
        Provider d0;
        Provider e_3;
        Provider e0_2;
        Provider f_3;
        Provider f0_2;
        Provider g_3;
        Provider g0_2;
        Provider h_2;
        Provider h0_2;
        Provider i_2;
        Provider i0;
        Provider j_2;
        Provider j0;
        Provider k_3;
        Provider k0_2;
        Provider l_2;
        Provider l0;
        Provider m_2;
        Provider m0;
        Provider n_2;
        Provider n0;
        Provider o_2;
        Provider o0;
        Provider p_2;
        Provider p0;
        Provider q_2;
        Provider q0;
        Provider r_2;
        Provider r0;
        Provider s;
        Provider s0_2;
        Provider t;
        Provider t0_2;
        Provider u_3;
        Provider u0;
        Provider v_2;
        Provider w;
        Provider x_2;
        Provider y;
        Provider z_2;
        private final i c_3 = this;
        /**
         * Parent player scope, read as a.C, a.f_3, a.b_4 and so on.
         */
        private final g a;
        /**
         * Parent playlist scope, read as b_4.e_3, b_4.g_3, b_4.k_3 and other fields.
         */
        private final f b_4;

        i(g playerCoreComponentParam, f playlistComponentParam, String idParam,
                com.bitmovin.player.core.I.a sourceBundleParam, SourceLiveConfig liveConfigParam) {
            // Both parents must be stored before the stages run, because a() dereferences b_4 and
            // a on its first lines.
            a = playerCoreComponentParam;
            this.b_4 = playlistComponentParam;
            // b() reads A, B, m_2 and i_2 from a(), and c() reads t, y, H, L, T, a0 and others
            // from the two earlier stages, so this order is required.
            a(idParam, sourceBundleParam, liveConfigParam);
            b(idParam, sourceBundleParam, liveConfigParam);
            c(idParam, sourceBundleParam, liveConfigParam);
        }

        /**
         * First stage; it wraps the id and source bundle and builds the providers that nearly
         * every later one uses.
         */
        private void a(String idParam, com.bitmovin.player.core.I.a sourceBundleParam,
                SourceLiveConfig liveConfigParam) {
            // d_3 wraps the id string and is passed to many factories in all three stages; e_3 and
            // f_3 then link it to the playlist's e_3.
            Provider provider = e_3 = DoubleCheck.provider(com.bitmovin.player.core.t.x.a(this.d_3 = InstanceFactory.create(idParam)));
            this.f_3 = DoubleCheck.provider(com.bitmovin.player.core.t.g.a(b_4.e_3, provider));
            this.g_3 = DoubleCheck.provider(com.bitmovin.player.core.o.e.a(b_4.k_3));
            // h_2 wraps the source bundle, and i_2 combines it with the player's f_3; i_2 is one
            // of the most read providers in this scope.
            Provider scopedProvider = i_2 = DoubleCheck.provider(t0.a(h_2 = InstanceFactory.create(sourceBundleParam), a.f_3));
            j_2 = DoubleCheck.provider(com.bitmovin.player.core.y.n.a(this.g_3, this.f_3, scopedProvider));
            k_3 = DoubleCheck.provider(com.bitmovin.player.core.p.j.a(this.d_3, i_2, this.f_3, b_4.g_3));
            l_2 = DoubleCheck.provider(com.bitmovin.player.core.m0.e.a(a.j_2));
            Provider cachedProvider = m_2 = DoubleCheck.provider(com.bitmovin.player.core.C.f.a(a.l_2, i_2));
            n_2 = DoubleCheck.provider(com.bitmovin.player.core.u0.f.a(this.d_3, b_4.g_3, l_2, cachedProvider));
            Provider sharedProvider = o_2 = DoubleCheck.provider(com.bitmovin.player.core.m0.l.a());
            p_2 = DoubleCheck.provider(com.bitmovin.player.core.p0.h.a(a.b_4, this.d_3, b_4.g_3, sharedProvider));
            q_2 = DoubleCheck.provider(com.bitmovin.player.core.o0.i.a(this.d_3, b_4.g_3, l_2, m_2));
            Provider singletonProvider = r_2 = DoubleCheck.provider(com.bitmovin.player.core.n0.g.a());
            Provider lazyProvider = s = DoubleCheck.provider(com.bitmovin.player.core.n0.i.a(this.d_3, b_4.g_3, q_2, m_2,
                    singletonProvider));
            t = DoubleCheck.provider(com.bitmovin.player.core.m0.i.a(this.d_3, this.f_3, n_2, p_2, lazyProvider, i_2));
            Provider memoizedProvider = u_3 = DoubleCheck.provider(com.bitmovin.player.core.X.f.a(a.j_2));
            Provider storedProvider = v_2 = DoubleCheck.provider(com.bitmovin.player.core.m.k.a(this.d_3, this.f_3,
                    memoizedProvider));
            w = DoubleCheck.provider(com.bitmovin.player.core.m.m.a(this.d_3, this.f_3, this.g_3, storedProvider, a.C, i_2,
                    b_4.Z_2));
            Provider retainedProvider = x_2 = DoubleCheck.provider(com.bitmovin.player.core.m0.n.a(this.d_3, this.f_3, r_2));
            // y combines k_3, t, w and x_2 with the player's C and u; T in b() and u0 in c() read
            // it.
            y = DoubleCheck.provider(z.a(this.d_3, this.g_3, this.f_3, a.C, k_3, t, w, retainedProvider, a.u, i_2, b_4.Z_2));
            z_2 = DoubleCheck.provider(com.bitmovin.player.core.q0.h.a());
            A = DoubleCheck.provider(com.bitmovin.player.core.q0.d.a(a.g0, this.g_3));
            B = DoubleCheck.provider(v0.a());
        }

        /**
         * Second stage; it wraps the live config and reads A, B, m_2, u_3, y and i_2 from a().
         */
        private void b(String idParam, com.bitmovin.player.core.I.a sourceBundleParam,
                SourceLiveConfig liveConfigParam) {
            Provider provider = C = DoubleCheck.provider(com.bitmovin.player.core.t0.b.a(B));
            D = DoubleCheck.provider(com.bitmovin.player.core.t0.f.a(A, provider, m_2));
            E = DoubleCheck.provider(com.bitmovin.player.core.s0.c.a(this.g_3, A, m_2, this.b_4.A0, a.c0));
            // F_2 is assigned inside the argument list before G wraps it; O below takes F_2 as
            // well.
            Provider scopedProvider = G = DoubleCheck.provider(com.bitmovin.player.core.Z.i.a(F_2 = DoubleCheck.provider(s0.a())));
            // H mixes source-level providers with the playlist's g_3, C0, A0 and q_2 and the
            // player's b_4, C and c0, so all three scopes must be complete by this point.
            H = DoubleCheck.provider(com.bitmovin.player.core.q0.f.a(this.d_3, this.g_3, this.f_3, this.i_2, this.b_4.g_3,
                    a.b_4, a.C, a.c0, m_2, z_2, D, E, this.b_4.C0, this.b_4.A0, scopedProvider, this.b_4.q_2));
            I = DoubleCheck.provider(g0.a());
            J = DoubleCheck.provider(e0.a());
            Provider cachedProvider = K_2 = DoubleCheck.provider(f0.a());
            L = DoubleCheck.provider(h0.a(I, J, cachedProvider));
            M = DoubleCheck.provider(com.bitmovin.player.core.b0.e.a(a.c_3, a.b_4, a.f0));
            // N wraps the SourceLiveConfig, cast to Factory for O's parameter; u0 in c() reads it
            // too.
            Factory liveConfigFactory = (Factory) (N = InstanceFactory.create(liveConfigParam));
            O = DoubleCheck.provider(com.bitmovin.player.core.b0.h.a(a.j_2, liveConfigFactory, a.h0, u_3, F_2, this.i_2));
            Provider sharedProvider = P = DoubleCheck.provider(com.bitmovin.player.core.b0.u.a());
            Q = DoubleCheck.provider(com.bitmovin.player.core.b0.k.a(m_2, a.C, sharedProvider));
            R = DoubleCheck.provider(com.bitmovin.player.core.m0.q.a(this.d_3, this.f_3, this.i_2));
            Provider singletonProvider = S = DoubleCheck.provider(com.bitmovin.player.core.J.f.a(a.b_4));
            // T needs y from a() and M, O, Q, R and S from this stage, so it must follow them.
            T = DoubleCheck.provider(com.bitmovin.player.core.b0.i.a(this.d_3, a.b_4, a.e_3, this.b_4.g_3, y, M, O, Q, R,
                    singletonProvider, com.bitmovin.player.core.V.b.a(), this.f_3, a.C));
            U = DoubleCheck.provider(com.bitmovin.player.core.u0.b.a(this.g_3, this.f_3, this.i_2));
            V = DoubleCheck.provider(com.bitmovin.player.core.v0.c.a(this.g_3, this.d_3, this.f_3, this.i_2, a.C, K_2));
            W = DoubleCheck.provider(com.bitmovin.player.core.v0.g.a(this.d_3, this.g_3, this.f_3, this.i_2, a.C, I));
            X = DoubleCheck.provider(com.bitmovin.player.core.w0.q.a(this.b_4.A0));
            Provider lazyProvider = Y = DoubleCheck.provider(com.bitmovin.player.core.w0.k.a());
            // Z needs X and Y, which are assigned on the two lines above; a0 below then takes Z.
            Provider memoizedProvider = Z = DoubleCheck.provider(com.bitmovin.player.core.w0.m.a(X, lazyProvider));
            a0 = DoubleCheck.provider(com.bitmovin.player.core.w0.o.a(this.d_3, this.g_3, this.f_3, this.i_2, a.C, J,
                    memoizedProvider, m_2));
        }

        /**
         * Third stage; it builds the remaining providers and the root u0.
         */
        private void c(String idParam, com.bitmovin.player.core.I.a sourceBundleParam,
                SourceLiveConfig liveConfigParam) {
            b0 = DoubleCheck.provider(com.bitmovin.player.core.y.K.a(this.d_3, this.f_3, i_2, a.C));
            c0 = DoubleCheck.provider(com.bitmovin.player.core.G.e.a(this.d_3, this.g_3, this.f_3, i_2, a.C));
            d0 = DoubleCheck.provider(com.bitmovin.player.core.X.i.a(this.d_3, a.b_4, this.b_4.e_3, this.b_4.g_3, com.bitmovin.player.core.factory.X, i_2));
            Provider provider = e0_2 = DoubleCheck.provider(com.bitmovin.player.core.m.v.a(this.d_3, this.f_3, a.v));
            f0_2 = DoubleCheck.provider(com.bitmovin.player.core.m.o.a(this.f_3, provider));
            g0_2 = DoubleCheck.provider(com.bitmovin.player.core.m0.g.a(this.d_3, this.f_3));
            h0_2 = DoubleCheck.provider(com.bitmovin.player.core.m0.F.a(this.d_3, this.f_3, t, a.C));
            i0 = DoubleCheck.provider(com.bitmovin.player.core.u0.p.a(this.f_3, i_2, a.u, this.g_3));
            j0 = DoubleCheck.provider(com.bitmovin.player.core.p0.b.a(this.g_3, this.f_3, i_2));
            k0_2 = DoubleCheck.provider(com.bitmovin.player.core.p0.r.a(this.f_3, i_2, a.u, this.g_3));
            l0 = DoubleCheck.provider(com.bitmovin.player.core.p0.m.a(this.d_3, this.f_3, this.g_3));
            m0 = DoubleCheck.provider(com.bitmovin.player.core.n0.e.a(this.g_3, this.f_3, i_2));
            n0 = DoubleCheck.provider(com.bitmovin.player.core.n0.o.a(this.g_3, this.f_3, i_2));
            o0 = DoubleCheck.provider(com.bitmovin.player.core.n0.k.a(this.f_3, a.u, this.g_3));
            p0 = DoubleCheck.provider(com.bitmovin.player.core.o0.e.a(this.d_3, this.f_3, this.g_3));
            q0 = DoubleCheck.provider(com.bitmovin.player.core.m0.c.a(this.d_3, this.g_3, this.b_4.g_3, this.f_3, i_2,
                    a.C));
            // r0 is built from the playlist's F_2, so it reaches the provider that can create d
            // scopes.
            Provider scopedProvider = r0 = DoubleCheck.provider(com.bitmovin.player.core.i0.e.a(this.b_4.F_2));
            s0_2 = DoubleCheck.provider(com.bitmovin.player.core.i0.b.a(this.d_3, this.g_3, this.f_3, a.C, a.b_4, scopedProvider));
            Provider cachedProvider = t0_2 = DoubleCheck.provider(com.bitmovin.player.core.N.i.a(this.g_3, this.f_3, i_2));
            // u0 takes providers from every stage of this scope and from both parents; its object
            // is created only on the first call to a().
            u0 = DoubleCheck.provider(com.bitmovin.player.core.p.k0.a(a.C, this.f_3, this.b_4.z0, j_2, y, H, L, T, U, V,
                    W, a0, b0, c0, d0, u_3, f0_2, R, g0_2, h0_2, i0, j0, k0_2, l0, r_2, m0, n0, o0, p0, m_2, q0, N,
                    s0_2, cachedProvider));
        }

        /**
         * The first call creates u0's object and its dependencies; later calls return the same
         * object.
         */
        @Override
        public com.bitmovin.player.core.p.j0 a() {
            return (com.bitmovin.player.core.p.j0) u0.get();
        }
    }

    /**
     * Scope built through c from one player and one playlist; it has a single stage, and its root
     * n combines the player's P and f_3 with the playlist's y0, e_3, k_3, g_3 and z.
     */
    private static final class d implements com.bitmovin.player.core.E.h {
        Provider d;
        Provider e;
        Provider f;
        Provider g;
        Provider h;
        Provider i;
        Provider j;
        Provider k;
        Provider l;
        Provider m;
        Provider n;
        private final d c = this;
        private final g a;
        private final f b;

        d(g playerCoreComponentParam, f playlistComponentParam) {
            // Both parents are stored before b() runs, because b() dereferences a and b
            // immediately.
            a = playerCoreComponentParam;
            b = playlistComponentParam;
            b();
        }

        private void b() {
            d = DoubleCheck.provider(com.bitmovin.player.core.F.Z.a(a.c_3, a.P, com.bitmovin.player.core.playback.N));
            e = DoubleCheck.provider(W.a(a.P, a.f_3, b.y0));
            f = DoubleCheck.provider(U.a(a.f_3));
            // g is kept in a local variable because h, i, k and l all take it as an input.
            Provider provider = g = DoubleCheck.provider(com.bitmovin.player.core.ads.A.a(a.f_3));
            h = DoubleCheck.provider(com.bitmovin.player.core.F.V.a(a.P, a.f_3, b.y0, f, provider));
            i = DoubleCheck.provider(a0.a(g));
            // j reads the player's config; j must exist before k, which combines g, i and j.
            Provider scopedProvider = j = DoubleCheck.provider(com.bitmovin.player.core.F.c0.a(a.b_4));
            Provider cachedProvider = k = DoubleCheck.provider(b0.a(g, i, scopedProvider));
            // l needs h, e, g, i and k from this method, so its position after them is fixed.
            l = DoubleCheck.provider(Y.a(b.e_3, a.f_3, b.k_3, a.b_4, h, e, com.bitmovin.player.core.playback.N, g, i, cachedProvider, b.g_3));
            Provider sharedProvider = m = DoubleCheck.provider(X.a(a.P, b.z, com.bitmovin.player.core.playback.N));
            // n is the root that a() returns; DoubleCheck makes one object per d, but each d
            // brings its own.
            n = DoubleCheck.provider(com.bitmovin.player.core.b.Z.a(a.P, d, e, h, l, sharedProvider, b.y0));
        }

        /**
         * The first call creates n's object; later calls on the same d return that object.
         */
        @Override
        public com.bitmovin.player.core.b.Y a() {
            return (com.bitmovin.player.core.b.Y) n.get();
        }
    }

    /**
     * Builds source scopes for one fixed player and playlist; it holds only those two references.
     */
    private static final class h implements q.a {
        private final g a;
        private final f b;

        /**
         * Rejects any null argument with a NullPointerException, then builds a new i; each call
         * yields separate cached objects, even when the same id is passed twice.
         */
        @Override
        public q a(String idParam, com.bitmovin.player.core.I.a sourceBundleParam, SourceLiveConfig liveConfigParam) {
            Preconditions.checkNotNull(idParam);
            Preconditions.checkNotNull(sourceBundleParam);
            Preconditions.checkNotNull(liveConfigParam);
            return new i(a, b, idParam, sourceBundleParam, liveConfigParam);
        }

        /**
         * Created only by f.a(), which passes its parent player scope and itself.
         */
        private h(g playerCoreComponentParam, f playlistComponentParam) {
            a = playerCoreComponentParam;
            b = playlistComponentParam;
        }
    }

    /**
     * Builds d scopes for one fixed player and playlist; the E_2 provider in f creates a new c on
     * each get().
     */
    private static final class c implements com.bitmovin.player.core.E.h.a {
        private final g a;
        private final f b;

        /**
         * No caching here: every call constructs a new d with its own providers.
         */
        @Override
        public com.bitmovin.player.core.E.h a() {
            return new d(a, b);
        }

        private c(g playerCoreComponentParam, f playlistComponentParam) {
            a = playerCoreComponentParam;
            b = playlistComponentParam;
        }
    }

    /**
     * Builds playlist scopes for one fixed player scope.
     */
    private static final class e_2 implements j.a {
        private final g a;

        /**
         * Rejects a null config, then builds a new f with a fresh K module, so no two playlists
         * share a module object or any cached object.
         */
        @Override
        public j a(PlaylistConfig playlistConfigParam) {
            Preconditions.checkNotNull(playlistConfigParam);
            return new f(a, new K(), playlistConfigParam);
        }

        private e_2(g playerCoreComponentParam) {
            a = playerCoreComponentParam;
        }
    }
}
