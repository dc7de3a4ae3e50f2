package com.peldevia.freeform.room;

import android.content.Context;

import androidx.room.f_2;
import androidx.room.o_2;

import util.StringDecryptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {
    public volatile dao.FirstDao_Impl _firstDao;
    public volatile dao.SecondDao_Impl _secondDao;

    @Override
    public final List f() {
        return Arrays.asList(new z0.b_2[0]);
    }

    @Override
    public final c1.b_2 e(f_2 configuration) {
        o_2 openCallback = new o_2(configuration, new o_2.a_2() {
            // Runs the schema statements on a freshly created database.
            @Override
            public final void a(c1.a_2 db) {
                String statement = StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                });
                ((d1.a_2) db).n(statement);
                ((d1.a_2) db).n(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }));
                ((d1.a_2) db).n(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }));
                ((d1.a_2) db).n(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }));
            }

            // Compares the expected table layouts with the ones found in the database.
            @Override
            public final o_2.b_2 b(c1.a_2 db) {
                HashMap<String, a1.d_2.a_2> columns = new HashMap<String, a1.d_2.a_2>(3);
                columns.put(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), new a1.d_2.a_2(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), true, 1, null, 1));
                columns.put(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), new a1.d_2.a_2(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), true, 0, null, 1));
                columns.put(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), new a1.d_2.a_2(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), true, 0, null, 1));
                HashSet<a1.d_2.b_2> foreignKeys = new HashSet<a1.d_2.b_2>(0);
                HashSet<a1.d_2.d_3> indices = new HashSet<a1.d_2.d_3>(0);
                a1.d_2 _expectedInfo = new a1.d_2(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), columns, foreignKeys, indices);
                a1.d_2 _existingInfo = a1.d_2.a(db, StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }));
                if (!_expectedInfo.equals(_existingInfo))
                    return new o_2.b_2(false, StringDecryptor.decrypt(new byte[] {



                    }, new byte[]{



                    }) + _expectedInfo + StringDecryptor.decrypt(new byte[] {



                    }, new byte[]{



                    }) + _existingInfo);
                HashMap<String, a1.d_2.a_2> columns2 = new HashMap<String, a1.d_2.a_2>(2);
                columns2.put(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), new a1.d_2.a_2(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), true, 1, null, 1));
                columns2.put(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), new a1.d_2.a_2(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), true, 0, null, 1));
                HashSet<a1.d_2.b_2> foreignKeys2 = new HashSet<a1.d_2.b_2>(0);
                HashSet<a1.d_2.d_3> indices2 = new HashSet<a1.d_2.d_3>(0);
                a1.d_2 _expectedInfo2 = new a1.d_2(StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }), columns2, foreignKeys2, indices2);
                a1.d_2 _existingInfo2 = a1.d_2.a(db, StringDecryptor.decrypt(new byte[] {



                }, new byte[]{



                }));
                if (!_expectedInfo2.equals(_existingInfo2))
                    return new o_2.b_2(false, StringDecryptor.decrypt(new byte[] {



                    }, new byte[]{



                    }) + _expectedInfo2 + StringDecryptor.decrypt(new byte[] {



                    }, new byte[]{



                    }) + _existingInfo2);
                return new o_2.b_2(true, null);
            }
        }, StringDecryptor.decrypt(new byte[] {



        }, new byte[]{



        }), StringDecryptor.decrypt(new byte[] {



        }, new byte[]{



        }));
        final Context context = configuration.b;
        String name = configuration.c;
        if (context == null)
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        return new d1.b_2(context, name, openCallback, false);
    }

    @Override
    public final androidx.room.i_2 d() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new androidx.room.i_2(this, shadowTables, viewTables, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {

            }, new byte[]{


        }));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap<Object, Object> typeConverters = new HashMap<>();
        typeConverters.put(dao.FirstDao.class, Collections.emptyList());
        typeConverters.put(dao.SecondDao.class, Collections.emptyList());
        return (Map)typeConverters;
    }

    @Override
    public final Set<Class<? extends z0.a_2>> g() {
        return new HashSet<Class<? extends z0.a_2>>();
    }

    @Override
    public final dao.FirstDao getFirstDao() {
        if (this._firstDao != null)
            return this._firstDao;
        synchronized (this) {
            if (this._firstDao == null)
                this._firstDao = new dao.FirstDao_Impl(this);
            return this._firstDao;
        }
    }

    @Override
    public final dao.SecondDao getSecondDao() {
        if (this._secondDao != null)
            return this._secondDao;
        synchronized (this) {
            if (this._secondDao == null)
                this._secondDao = new dao.SecondDao_Impl(this);
            return this._secondDao;
        }
    }
}
